/*
 * Abstract description of one animation segment: a frame range, whether it loops, and a supplier
 * that yields the asset URL when invoked. Subclasses share the static darkUrlHolder as the
 * receiver of their URL functions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public abstract class AnimationStage {
    public static final DarkUrlHolder darkUrlHolder = new DarkUrlHolder();
    public final int startFrame;
    public final int endFrame;
    public final boolean looping;
    public final boolean skippable = false;
    public final Function0<String> urlProvider;

    public AnimationStage(Function0 urlProvider, int startFrame, int endFrame, boolean looping) {
        this.urlProvider = urlProvider;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.looping = looping;
    }
}
