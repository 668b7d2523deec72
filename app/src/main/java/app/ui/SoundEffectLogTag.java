/*
 * Log tag named "SoundEffect", shared through INSTANCE; the constructor is also public.
 */
package app.ui;

/** SoundEffectLogTag：音效日志标签 */
public final class SoundEffectLogTag extends LogTag8 {
    public static final SoundEffectLogTag INSTANCE = new SoundEffectLogTag();
    public SoundEffectLogTag() { super("SoundEffect"); }
}
