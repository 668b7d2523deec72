/*
 * Wraps LightInteractionReporter.INSTANCE so that show and legacy-usage reports go out only the
 * first time their key appears in dedupedKeys, while click reports always pass straight through.
 * onConfirm empties the set, after which the same shows can be reported again. The map-based
 * methods read fields from a parameter map and delegate to the typed reportShow and reportClick.
 */
package app.ui;

import java.util.Map;

public final class DedupingLightInteractionReporter implements StoryDialogListener {
    /**
     * Holds every key already reported; show keys and prefixed legacy keys share this one set
     * until onConfirm clears it.
     */
    public final ConcurrentHashSet2<String> dedupedKeys = new ConcurrentHashSet2<>();

    @Override
    public void onConfirm() {
        dedupedKeys.clear();
    }

    @Override
    public void reportShow(
            String source,
            String enterFrom,
            String enterMethod,
            String position,
            String pushLabel,
            String activeStatusType,
            String interactionType) {
        StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
        // The key leaves out position, pushLabel and activeStatusType, so shows differing only in
        // those count as duplicates; e.g. chat, feed, click, send_a_hi gives
        // chat_feed_click_send_a_hi, and a null part appends as null.
        keyBuilder.append(source).append('_').append(enterFrom).append('_')
                .append(enterMethod).append('_').append(interactionType);

        String key = StringBuilderUtils.build(keyBuilder);

        // A key already seen returns without reporting; otherwise the key is recorded before the
        // report is forwarded.
        if (dedupedKeys.contains(key)) {
            return;
        } else {
            dedupedKeys.add(key);
            LightInteractionReporter.INSTANCE.reportShow(
                    source,
                    enterFrom,
                    enterMethod,
                    position,
                    pushLabel,
                    activeStatusType,
                    interactionType);
        }
    }

    @Override
    public void reportShowFromMap(
            String source,
            Map<String, String> params) {
        String enterFrom = params.get("enter_from");
        String enterMethod = params.get("enter_method");
        String pushLabel = params.get("push_label");
        // interactionType is fixed to send_a_hi whatever the map holds; missing keys arrive as
        // null.
        reportShow(
                source,
                enterFrom,
                enterMethod,
                params.get("position"),
                pushLabel,
                params.get("active_status_type"),
                "send_a_hi"
        );
    }

    @Override
    public void reportLegacyUsage(String interactionType) {
        StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
        // Legacy keys get a fixed prefix ahead of the interaction type inside the shared set, so
        // each type reports once per clear.
        keyBuilder.append("legacy_prefix_").append(interactionType);
        String key = StringBuilderUtils.build(keyBuilder);

        if (dedupedKeys.contains(key)) {
            return;
        } else {
            StringBuilder newKeyBuilder = StringBuilderUtils.newBuilder();
            newKeyBuilder.append("legacy_prefix_").append(interactionType);
            String newKey = StringBuilderUtils.build(newKeyBuilder);
            dedupedKeys.add(newKey);

            LightInteractionReporter.INSTANCE.reportLegacyUsage(interactionType);
        }
    }

    @Override
    public void reportClick(
            String enterFrom,
            String enterMethod,
            String position,
            String pushLabel,
            String activeStatusType,
            String interactionType) {
        LightInteractionReporter.INSTANCE.reportClick(
                enterFrom,
                enterMethod,
                position,
                pushLabel,
                activeStatusType,
                interactionType);
    }

    @Override
    public void reportClickFromMap(
            String interactionType,
            Map<String, String> params) {
        // pushLabel is always passed as null here, and clicks are never deduplicated.
        reportClick(
                params.get("enter_from"),
                params.get("enter_method"),
                params.get("position"),
                null,
                params.get("active_status_type"),
                interactionType
        );
    }
}
