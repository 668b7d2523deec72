/*
 * Zero-argument callback that, when resetFlag is set, puts a background color back on the
 * component's draft session and updates its auto start stop arbiter, then runs the config's out
 * animation if one exists. The flags are BooleanHolder objects read at invoke time, so changes
 * made after construction still take effect.
 */
package app.ui;

import dmt.av.video.VEEditorAutoStartStopArbiter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetBackgroundTask extends LambdaBase implements Function0 {
    public final /* synthetic */ int backgroundColor;
    public final /* synthetic */ EditPreviewComponent<Object> component;
    public final /* synthetic */ BooleanHolder autoStartFlag;
    public final /* synthetic */ StickerConfig3 config;
    public final /* synthetic */ BooleanHolder resetFlag;

    public ResetBackgroundTask(int backgroundColor, EditPreviewComponent component, StickerConfig3 config, BooleanHolder resetFlag, BooleanHolder autoStartFlag) {
        super(0);
        this.resetFlag = resetFlag;
        this.component = component;
        this.backgroundColor = backgroundColor;
        this.autoStartFlag = autoStartFlag;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.resetFlag.element) {
            DraftSession draftSession = this.component.getDraftSession();
            if (draftSession != null) {
                draftSession.setBackgroundColor(this.backgroundColor);
            }
            VEEditorAutoStartStopArbiter autoStartStopArbiter = this.component.getAutoStartStopArbiter();
            if (autoStartStopArbiter != null) {
                // Only the middle argument varies: it carries autoStartFlag, while the other two
                // are always false.
                autoStartStopArbiter.updateAutoStartStop(false, this.autoStartFlag.element, false);
            }
        }
        // The out animation runs whether or not the reset happened.
        LambdaBase outAnimation = this.config.outAnimation;
        if (outAnimation != null) {
            ((Function0) outAnimation).invoke();
        }
        return Unit.INSTANCE;
    }
}
