/*
 * Holds the details of a report about a message as a Serializable bean. The public fields and the
 * matching final getters and setters read and write the same storage. The ids default to 0.
 */
package app.ui;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding or changing
 * members makes previously serialized instances fail to deserialize.
 */
public final class ReportInfo2 implements Serializable {

    public long msgId;

    public long releaseId;

    /**
     * The string fields start as empty strings rather than null, but the setters store whatever
     * they receive, including null.
     */
    public String msgContent = "";
    public long pinMsgId;

    public long pinId;

    /**
     * Starts as true until setVertical changes it.
     */
    public boolean vertical = true;

    public String reportType = "";

    public String reportContent = "";

    public String source = "";

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public final long getPinId() {
        return this.pinId;
    }

    public final void setPinId(long pinId) {
        this.pinId = pinId;
    }

    public final long getPinMsgId() {
        return this.pinMsgId;
    }

    public final void setPinMsgId(long pinMsgId) {
        this.pinMsgId = pinMsgId;
    }

    public final long getReleaseId() {
        return this.releaseId;
    }

    public final void setReleaseId(long releaseId) {
        this.releaseId = releaseId;
    }

    public final String getReportContent() {
        return this.reportContent;
    }

    public final void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public final String getReportType() {
        return this.reportType;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
