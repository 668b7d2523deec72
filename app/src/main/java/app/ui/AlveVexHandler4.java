package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

/**
 * A handler of in-app pushes of some message types: which types it takes, whether a push of them
 * is shown, kept, reported or clicked through. Each handler answers only the calls it overrides;
 * the others answer no (false, no types).
 */
public interface AlveVexHandler4 {
    default boolean acceptMessage(AlveVexMessage message) {
        return false;
    }

    default boolean canDismiss(int type, AlveVexMessage message) {
        return false;
    }

    default boolean canHandleAction(int type, AlveVexMessage message) {
        return false;
    }

    default boolean canShow(AlveVexMessage message) {
        return false;
    }

    default boolean canShow(int type, AlveVexMessage message) {
        return false;
    }

    default boolean canShowAlveVex(AlveVexMessage message) {
        return false;
    }

    default boolean canShowInLive(AlveVexMessage message) {
        return false;
    }

    default boolean canShowOnCurrentPage(AlveVexMessage message) {
        return false;
    }

    default int[] getAreas() {
        return new int[0];
    }

    default int[] getMessageTypes() {
        return new int[0];
    }

    default int[] getSupportedTypes() {
        return new int[0];
    }

    default int[] getTypes() {
        return new int[0];
    }

    default boolean handle(AlveVexMessage message) {
        return false;
    }

    default boolean handle(int type, AlveVexMessage message) {
        return false;
    }

    default boolean handleClick(int type, AlveVexMessage message) {
        return false;
    }

    default boolean handleMessage(AlveVexMessage message) {
        return false;
    }

    default boolean interceptAction(int type, AlveVexMessage message) {
        return false;
    }

    default boolean interceptAlveVexClick(int type, AlveVexMessage message) {
        return false;
    }

    default boolean isAvailable(AlveVexMessage message) {
        return false;
    }

    default boolean isBlocked(AlveVexMessage message) {
        return false;
    }

    default boolean isClickable(AlveVexMessage message) {
        return false;
    }

    default boolean isDismissible(AlveVexMessage message) {
        return false;
    }

    default boolean isEnabled(AlveVexMessage message) {
        return false;
    }

    default boolean isExclusive(AlveVexMessage message) {
        return false;
    }

    default boolean isHighPriority(AlveVexMessage message) {
        return false;
    }

    default boolean isImPageOnly(AlveVexMessage message) {
        return false;
    }

    default boolean isNewUserJourney(AlveVexMessage message) {
        return false;
    }

    default boolean isPersistent(AlveVexMessage message) {
        return false;
    }

    default boolean isSilent(AlveVexMessage message) {
        return false;
    }

    default boolean isSticky(AlveVexMessage message) {
        return false;
    }

    default boolean isStoryPushEnabled(AlveVexMessage message) {
        return false;
    }

    default boolean isStoryPushValid(AlveVexMessage message) {
        return false;
    }

    default boolean isTaskReady(AlveVexMessage message) {
        return false;
    }

    default boolean isValid(AlveVexMessage message) {
        return false;
    }

    default void logShown(AlveVexMessage message) {
    }

    default boolean matches(int type, AlveVexMessage message) {
        return false;
    }

    default boolean matchesFilter(AlveVexMessage message) {
        return false;
    }

    default boolean matchesType(int type, AlveVexMessage message) {
        return false;
    }

    default boolean onClick(int type, AlveVexMessage message) {
        return false;
    }

    default boolean onClickButton(int type, AlveVexMessage message) {
        return false;
    }

    default boolean onMessageIntercept(int type, AlveVexMessage message) {
        return false;
    }

    default void onPushShow(AlveVexMessage message) {
    }

    default void onPushStart(AlveVexMessage message) {
    }

    default void onShow(AlveVexMessage message) {
    }

    default boolean passesFilter(AlveVexMessage message) {
        return false;
    }

    default boolean passesPreFilter(AlveVexMessage message) {
        return false;
    }

    default boolean reportSkipShow(AlveVexMessage message) {
        return false;
    }

    default void reportStoryShow(AlveVexMessage message) {
    }

    default boolean shouldAcceptMessage(AlveVexMessage message) {
        return false;
    }

    default boolean shouldBlock(AlveVexMessage message) {
        return false;
    }

    default boolean shouldConsumeMessage(AlveVexMessage message) {
        return false;
    }

    default boolean shouldHandle(AlveVexMessage message) {
        return false;
    }

    default boolean shouldHandle(int type, AlveVexMessage message) {
        return false;
    }

    default boolean shouldHandleMessage(AlveVexMessage message) {
        return false;
    }

    default boolean shouldHandleType(int type, AlveVexMessage message) {
        return false;
    }

    default boolean shouldIntercept(AlveVexMessage message) {
        return false;
    }

    default boolean shouldIntercept(int type, AlveVexMessage message) {
        return false;
    }

    default boolean shouldKeep(AlveVexMessage message) {
        return false;
    }

    default boolean shouldReport(AlveVexMessage message) {
        return false;
    }

    default boolean shouldShow(AlveVexMessage message) {
        return false;
    }

    default boolean shouldShowPush(AlveVexMessage message) {
        return false;
    }

    default boolean shouldSkip(AlveVexMessage message) {
        return false;
    }

    default boolean shouldSkipPush(AlveVexMessage message) {
        return false;
    }

    default boolean shouldSkipPush(int type, AlveVexMessage message) {
        return false;
    }

    default boolean shouldSuppress(AlveVexMessage message) {
        return false;
    }

    default int[] supportedTypes() {
        return new int[0];
    }
}
