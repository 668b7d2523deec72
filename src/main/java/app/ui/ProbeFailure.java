/*
 * Holds the outcome of one bandwidth probe as public mutable fields. The gear services in this
 * package write speeds, RTT, loss rate and gearResultStatus into it. The constructor seeds most
 * numbers with -1 and several strings with empty or null, so "not set" can be told apart from a
 * measured zero. The getters pick between game and stage fields by business, or between raw and
 * post-processed speed.
 */
package app.ui;

/**
 * @brief 带宽探测结果
 */
public final class ProbeFailure {
    public ProbeParams origin;
    public int bwProtocol;
    public int postProcessedNetSpeed;
    public int probeRttAvg;
    public double probeLossRateAvg;
    public String probeId;

    public String msg;
    public LiveType business;
    public long probeDuration;
    public String speedReportState;

    public long startProbeTs;
    public long resultCallBackTs;
    public String definitionTypeSourceReportState;
    public boolean isPusherSucceed;
    public int pusherLevel;
    public int ioCacheStatus;
    public int runningResultStatus;
    public int runningResultErrorCode;
    public NetworkQuality probeEngine;
    public ProbeType probeType;
    public boolean isProbeRunning;

    public int finishResultStatus;
    public int finishResultErrorCode;
    public NetworkLevel finishResultGrade;


    public String gearResultType;
    public int netSpeed;
    public String stageResolutionText;
    public int serverRecommendLevel;
    /**
     * Written by the gear services: 1 means a level was chosen, 2 a failure without an error code,
     * 3 an exception, 4 no usable results, and 5 a level that mapped to default. 6 and 7 mean the
     * effect or capture level was rejected; any other value is a copied error code. The
     * constructor leaves it at 0.
     */
    public int gearResultStatus;
    public String gearIdentifier; // 游戏专属字段
    public String gameResolutionText; // 游戏专属字段

    // 优先使用后处理过的网速
    public int getFinalNetSpeed() {
        // Any value of 0 or more counts as post-processed, so the constructor's -1 falls back to
        // netSpeed. For example, post 0 with raw 800 returns 0, while post -1 with raw 800 returns
        // 800.
        if (postProcessedNetSpeed > -1) {
            return postProcessedNetSpeed;
        }
        return netSpeed;
    }
    public int getVideoQualityLevel() {
        // Returns the level of the gear matching the business, or -1 when that gear or its level
        // is unset. Any business other than GAME or STAGE, such as the DEFAULT the constructor
        // sets, gets -2.
        if (business == LiveType.GAME) {
            if (videoQualityLevel != null) {
                if (videoQualityLevel.gameLevel != null) {
                    return videoQualityLevel.gameLevel.level();
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }
        if (business == LiveType.STAGE) {
            if (videoQualityLevel != null) {
                if (videoQualityLevel.stageLevel != null) {
                    return videoQualityLevel.stageLevel.level();
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }
        return -2;
    }
    public String getResolutionText() {
        // Any business other than GAME, including DEFAULT, gets the stage text.
        if (business == LiveType.GAME) {
            return gameResolutionText;
        } else {
            return stageResolutionText;
        }
    }

    /**
     * Declared after the getters but read by getVideoQualityLevel. The constructor leaves it null,
     * which that getter reports as -1.
     */
    public Gear videoQualityLevel;
    public NetworkType networkType;

    /**
     * -1 marks numeric fields as unset. Fields not assigned here, such as gearResultStatus,
     * probeDuration and the booleans, keep Java's 0 or false defaults.
     */
    public ProbeFailure() {
        this.netSpeed = -1;
        this.stageResolutionText = null;
        this.serverRecommendLevel = -1;
        this.startProbeTs = -1L;
        this.resultCallBackTs = -1L;

        this.finishResultGrade = NetworkLevel.DEFAULT;
        this.origin = ProbeParams.DEFAULT;
        this.business = LiveType.DEFAULT;

        this.finishResultStatus = -1;
        this.finishResultErrorCode = -1;

        this.runningResultStatus = -1;
        this.runningResultErrorCode = -1;
        this.bwProtocol = -1;

        this.pusherLevel = -1;

        this.gameResolutionText = null;
        this.speedReportState = "";

        this.postProcessedNetSpeed = -1;
        this.probeRttAvg = -1;
        // The int -1 widens to -1.0 in this double field.
        this.probeLossRateAvg = -1;
        this.probeId = "";

        this.gearResultType = "default";

        this.gearIdentifier = "";
    }

    @Override
    public String toString() {
        // Labels each field by its own name, except that probeType is printed as type.
        return "BwProbeResult{" +
                "videoQualityLevel=" + videoQualityLevel +
                ", netSpeed=" + netSpeed +
                ", msg='" + msg + '\'' +
                ", stageResolutionText='" + stageResolutionText + '\'' +
                ", type=" + probeType +
                ", isProbeRunning=" + isProbeRunning +
                ", definitionTypeSourceReportState='" + definitionTypeSourceReportState + '\'' +
                ", serverRecommendLevel=" + serverRecommendLevel +
                ", startProbeTs=" + startProbeTs +
                ", resultCallBackTs=" + resultCallBackTs +
                ", finishResultGrade=" + finishResultGrade +
                ", origin=" + origin +
                ", probeEngine=" + probeEngine +
                ", business=" + business +
                ", finishResultStatus=" + finishResultStatus +
                ", finishResultErrorCode=" + finishResultErrorCode +
                ", runningResultStatus=" + runningResultStatus +
                ", runningResultErrorCode=" + runningResultErrorCode +
                ", bwProtocol=" + bwProtocol +
                ", isPusherSucceed=" + isPusherSucceed +
                ", pusherLevel=" + pusherLevel +
                ", gameResolutionText='" + gameResolutionText + '\'' +
                ", ioCacheStatus=" + ioCacheStatus +
                ", speedReportState='" + speedReportState + '\'' +
                ", postProcessedNetSpeed=" + postProcessedNetSpeed +
                ", probeDuration=" + probeDuration +
                ", probeRttAvg=" + probeRttAvg +
                ", probeLossRateAvg=" + probeLossRateAvg +
                ", probeId='" + probeId + '\'' +
                ", networkType=" + networkType +
                ", gearResultType='" + gearResultType + '\'' +
                ", gearResultStatus=" + gearResultStatus +
                ", gearIdentifier='" + gearIdentifier + '\'' +
                '}';
    }
}
