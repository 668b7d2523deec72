/*
 * Consumer2 whose accept ignores its value and only opens and closes a trace section; INSTANCE is
 * a ready-made shared instance.
 */
package app.ui;

public final class DigitalWellbeingSettingsConsumer<T> implements Consumer2 {
    public static final DigitalWellbeingSettingsConsumer INSTANCE = new DigitalWellbeingSettingsConsumer<>();

    @Override // Consumer2
    public final void accept(Object obj) {
        TraceEvent.begin("DigitalWellbeingProtectionApiManager@d01b.getDigitalWellbeingSetting$2");
        TraceEvent.end("DigitalWellbeingProtectionApiManager@d01b.getDigitalWellbeingSetting$2");
    }
}
