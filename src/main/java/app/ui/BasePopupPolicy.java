/*
 * Records that a popup was shown. It refreshes the shared timestamp and, if countable is true,
 * bumps the count. It then stores the popup type and builds a log string from the stored values.
 */
package app.ui;

public abstract class BasePopupPolicy extends CancelablePopupPolicy {
    public final void recordPopup(PopupType2 popupType, boolean countable) {
        StringBuilder sb;
        // Any exception from the account lookup or from storage is swallowed, so the caller never
        // sees a failure, and steps that already ran stay written.
        try {
            // recordShow writes the timestamp on every call and increments the count only when
            // countable is true.
            recordShow(countable);
            recordType(popupType);
            sb = StringBuilderUtils.newBuilder();
            sb.append("set frequency,");
            String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).getCurUserId();

            String countKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_count_").append(curUserId));
            String timeStampKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(getKeyPrefix()).append("_ts_").append(curUserId));
            // The values are read back after the writes, so the log shows the updated state.
            int count = this.keva.getInt(countKey, 0);
            long timeStamp = this.keva.getLong(timeStampKey, 0);
            sb.append("CancelTime = " + timeStamp + ",Count = " + count + ",type = " + popupType);
            StringBuilderUtils.build(sb);
        } catch (Exception e) {
        }
    }
}
