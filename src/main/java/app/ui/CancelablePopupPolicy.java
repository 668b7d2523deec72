/*
 * Frequency control that tracks how a popup last ended. A stored type of 1 means a click, and any
 * other value means the default type. Each type has its own wait interval. canShow reads the
 * per-user count, timestamp and type keys and returns true when the popup must stay hidden, false
 * when it may show. recordType writes the type key that canShow later decodes. The base interval
 * is fixed at zero because the two typed intervals stand in for it.
 */
package app.ui;

public abstract class CancelablePopupPolicy extends KevaPopupPolicy {
    /**
     * Only the count key is zeroed; the timestamp and type keys keep their values, so the interval
     * checks still apply afterwards.
     */
    public void clearCount() {
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
        this.keva.storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId)), 0);
    }

    public final boolean canShow(String frequencyTag) {
        PopupType2 popupType;
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
        String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
        String timeStampKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_ts_").append(curUserId));
        String typeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_tp_").append(curUserId));
        int count = this.keva.getInt(countKey, 0);
        long timeStamp = this.keva.getLong(timeStampKey, 0);
        long currentTime = System.currentTimeMillis();
        // A missing type key reads as 2, which is decoded as the default type.
        int type = this.keva.getInt(typeKey, 2);
        PopupType2 defaultPopupType = PopupType2.DEFAULTTYPE;
        if (type == 1)
            popupType = PopupType2.CLICKTYPE;
        else
            popupType = defaultPopupType;
        // With no stored timestamp the read gives 0, so the gap equals the current epoch millis
        // and passes any realistic interval.
        long timeGap = currentTime - timeStamp;


        // 取消次数超过最大次数，不显示了
        if (count >= getMaxShowCount()) {
            // Reaching the maximum blocks regardless of elapsed time; for example, count 5 against
            // a maximum of 5 returns true.
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append(frequencyTag + " cannotshow,");
            sb2.append("cancel times = " + count + ", >= " + getMaxShowCount() + " ");
            StringBuilderUtils.build(sb2);
            return true;
        }
        // 点击过，间隔大于一定时间
        else if ((popupType == PopupType2.CLICKTYPE && timeGap >= getAfterClickIntervalMillis())
                || (popupType == defaultPopupType && timeGap >= getDefaultIntervalMillis())) {
            // Reached when the gap meets the interval for the stored type; for example, with a
            // click type and a seven-day interval, a gap of 8 days returns false.
            StringBuilder sb = StringBuilderUtils.newBuilder();
            // For example, a gap of 129,600,000 ms gives 1.5.
            double gapDay = timeGap / 8.64E07;  // 时间差多少天了
            sb.append(frequencyTag + " canshow,tp:" + popupType + "," + gapDay + "days," + count + "counts < " + getMaxShowCount() + "counts");
            StringBuilderUtils.build(sb);
            return false;
        } else {
            // The count is under the maximum but the gap is still shorter than the interval for
            // the stored type.
            StringBuilder sb = StringBuilderUtils.newBuilder();
            double gapDay = timeGap / 8.64E07;  // 时间差多少天了
            sb.append(frequencyTag + " cannotshow,");
            sb.append(popupType + ",");
            sb.append(gapDay + "days," + count + "counts < " + getMaxShowCount() + "count");
            StringBuilderUtils.build(sb);
            return true;
        }
    }

    public final void recordType(PopupType2 popupType) {
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();
        String typeKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_tp_").append(curUserId));
        // A click is encoded as 1 and every other type as 2, which are the values canShow decodes.
        int i = popupType == PopupType2.CLICKTYPE ? 1 : 2;
        this.keva.storeInt(typeKey, i);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("setCanaelType,");
        sb.append("now CancelType = " + popupType);
        StringBuilderUtils.build(sb);
    }

    /**
     * Wait in ms that canShow applies when the last stored type was a click.
     */
    public abstract long getAfterClickIntervalMillis();

    @Override
    public final long getIntervalMillis() {
        // With a zero interval, the inherited isSuppressed time check blocks only when the stored
        // timestamp lies ahead of the clock; the count limit still applies.
        return 0L;
    }

    /**
     * Wait in ms that canShow applies when the last stored type was the default.
     */
    public abstract long getDefaultIntervalMillis();

}
