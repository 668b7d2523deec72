/*
 * Function object that, when invoked with a ReplyItemList, appends input panel items according to
 * two boolean flags. The camera trigger is added in every case. When enableA is set, the stacked
 * item goes first if it is non-null. When enableB is set, the plain gallery picker is replaced by
 * a stacking event built from the input assem, node list and gallery picker.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.assem.IMInputAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the input panel item list, depending on two flags.
 */
public final class ChatInputSetupLambda extends LambdaBase implements Function1 {
    public final boolean enableA;
    public final boolean enableB;
    public final Function1<ContainerConfig, Unit> onStacked;
    public final Function1<ContainerConfig, Unit> cameraTrigger;
    public final Function1<ContainerConfig, Unit> galleryPicker;
    public final UIAssem inputAssem;
    public final Function1<ContainerConfig, Unit> nodeList;

    public ChatInputSetupLambda(boolean enableA, boolean enableB, Function1<ContainerConfig, Unit> onStacked,
                                 Function1<ContainerConfig, Unit> cameraTrigger,
                                 Function1<ContainerConfig, Unit> galleryPicker, IMInputAssem inputAssem,
                                 Function1<ContainerConfig, Unit> nodeList) {
        // Passes 1 as the argument count, matching the single-parameter invoke below.
        super(1);
        this.enableA = enableA;
        this.enableB = enableB;
        this.onStacked = onStacked;
        this.cameraTrigger = cameraTrigger;
        this.galleryPicker = galleryPicker;
        this.inputAssem = inputAssem;
        this.nodeList = nodeList;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a ReplyItemList; any other type makes this cast throw
        // ClassCastException.
        ReplyItemList items = (ReplyItemList) p1;
        // The four branches cover every flag combination, so exactly one runs. Example:
        // enableA=true and enableB=false appends onStacked (if set), then cameraTrigger, then
        // galleryPicker.
        if (this.enableA & this.enableB) {
            // onStacked may be null; it is then skipped, and the list starts with the camera
            // trigger.
            if (this.onStacked != null) {
                items.addItem(this.onStacked);
            }
            items.addItem(this.cameraTrigger);
            // With enableB, the gallery picker is not added on its own but passed into the
            // stacking event.
            items.addItem(StackingViewAssems.createStackingEvent(this.inputAssem, this.nodeList, this.galleryPicker));
        } else if ((!this.enableA) & this.enableB) {
            items.addItem(this.cameraTrigger);
            items.addItem(StackingViewAssems.createStackingEvent(this.inputAssem, this.nodeList, this.galleryPicker));
        } else if (this.enableA & (!this.enableB)) {
            if (this.onStacked != null) {
                items.addItem(this.onStacked);
            }
            items.addItem(this.cameraTrigger);
            items.addItem(this.galleryPicker);
        } else if ((!this.enableA) & (!this.enableB)) {
            items.addItem(this.cameraTrigger);
            items.addItem(this.galleryPicker);
        }
        // The work is the mutation of the passed list; the return value is only Unit.
        return Unit.INSTANCE;
    }
}
