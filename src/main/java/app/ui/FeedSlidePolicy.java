/*
 * Task policy for the feed_slide scene that suspends blocked tasks and lets the rest run normally.
 * Blocking applies only while SlideEnabled.enabled is set, using two lazily read settings: a
 * block-all flag and a list of blocked trigger-type ordinals. Every decision is logged with the
 * task key, trigger-type ordinal and type name.
 */
package app.ui;

public final class FeedSlidePolicy implements TaskPolicy {
    @Override
    public final String scene() {
        return "feed_slide";
    }

    @Override
    public final TaskRunMode defaultMode() {
        return TaskRunMode.Normal;
    }

    @Override
    public final TaskRunMode modeOf(Request task) {
        if (SlideEnabled.enabled) {
            boolean block;
            // With block-all on, only main tasks go on to the type check; the rest are blocked.
            if ((Boolean) SlideTaskBlockHolder.blockAllEnabledLazy.getValue()
                    && (task == null || task.triggerType() != TriggerType.TASK_MAIN)) {
                block = true;
            } else {
                // The list holds ordinals, so a null task or trigger type looks up null; for
                // example, with block-all off and TASK_MAIN's ordinal listed, a main task is
                // suspended.
                Iterable types = (Iterable) SlideTaskBlockHolder.blockTaskTypesLazy.getValue();
                TriggerType type = task != null ? task.triggerType() : null;
                block = CollectionLookup.contains(types, type != null ? type.ordinal() : null);
            }
            if (block) {
                StringBuilder sb = StringBuilderUtils.newBuilder().append("block! Name is ");
                String name = null;
                sb.append(task != null ? task.key() : null).append(", triggerType is ");
                TriggerType t = task != null ? task.triggerType() : null;
                StringBuilder sb2 = sb.append(t != null ? t.ordinal() : null).append(" , type name is ");
                if (task != null) {
                    TriggerType t2 = task.triggerType();
                    if (t2 != null) {
                        name = t2.name();
                    }
                }
                StringBuilderUtils.log(sb2.append(name));
                // Suspend rather than Discard, so the store keeps the request for a later flush.
                return TaskRunMode.Suspend;
            }
        }
        // Reached when slide blocking is off or the task matched no block rule.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("Normal task! Name is ");
        String name = null;
        sb.append(task != null ? task.key() : null).append(", triggerType is ");
        TriggerType t = task != null ? task.triggerType() : null;
        StringBuilder sb2 = sb.append(t != null ? t.ordinal() : null).append(" , type name is ");
        if (task != null) {
            TriggerType t2 = task.triggerType();
            if (t2 != null) {
                name = t2.name();
            }
        }
        StringBuilderUtils.log(sb2.append(name));
        return TaskRunMode.Normal;
    }
}
