/*
 * Abstract guide animation segment holding a frame range, a loop flag and a URL supplier;
 * subclasses bind their suppliers to the shared static urlHolder, and skippable is fixed at false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public abstract class GuideStage {
    public static final UrlHolder urlHolder = new UrlHolder();
    public final boolean looping;
    public final Function0<String> urlProvider;
    public final int startFrame;
    public final int endFrame;
    public final boolean skippable = false;

    public GuideStage(Function0 urlProvider, int startFrame, int endFrame, boolean looping) {
        this.urlProvider = urlProvider;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.looping = looping;
    }
}
