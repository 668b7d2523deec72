package app.ui;

public final class MixSearchEvent extends MixEvent {

    public final String text;

    public final Integer value;

    public MixSearchEvent() {
        // 31 has bits 2 and 4 set, so text and value both become null.
        this(null, null, 31);
    }

    // The mask bits mark arguments that fall back to their defaults.
    public MixSearchEvent(String text, Integer value, int mask) {
        String resolvedText = (mask & 2) != 0 ? null : text;
        Integer resolvedValue = (mask & 4) != 0 ? null : value;
        this.text = resolvedText;
        this.value = resolvedValue;
    }
}
