/*
 * Log tag named "music", shared through INSTANCE; the constructor is also public.
 */
package app.ui;

/** MusicLogTag：音乐日志标签 */
public final class MusicLogTag extends LogTag8 {
    public static final MusicLogTag INSTANCE = new MusicLogTag();
    public MusicLogTag() { super("music"); }
}
