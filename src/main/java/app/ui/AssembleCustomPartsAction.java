/*
 * Callback that receives the window's existing custom assem, or null, and then mounts the main
 * parts. It makes the slots visible first. If an old assem exists, it unloads that assem through
 * the supervisor and trims the leftover slot children. It then assembles the main parts with the
 * assembler, message, animation flag and slot ids captured at construction.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Removes an existing custom assem and assembles the main parts
 */
public final class AssembleCustomPartsAction
        extends BaseLambda implements Function1 {
    public final AlveVexAssemWindow popupWindow;
    public final Assembler assembler;
    public final int[] slotIds;
    public final boolean shouldAnimate;
    public final AlveVexMessage message;

    public AssembleCustomPartsAction(AlveVexAssemWindow window, Assembler assembler, int[] iArr, boolean z, AlveVexMessage itemPushMsg) {
        super(1);
        this.popupWindow = window;
        this.assembler = assembler;
        this.slotIds = iArr;
        this.shouldAnimate = z;
        this.message = itemPushMsg;
    }

    @Override
    public final Object invoke(Object oldAssem) {
        Logger4.debug("AlveVexAssemWindow", "[assembleMainPartsWithGlobalCustomAssem], no new custom assem");
        this.popupWindow.setSlotsVisible(true);

        // Null means there is no prior assem, so removal is skipped and the main parts are
        // assembled straight away.
        if (oldAssem != null) {
            String debugStr = StringBuilderUtils.buildString(
                    StringBuilderUtils.newStringBuilder()
                            .append("[show], existed old assem = ")
                            .append(oldAssem).append(", remove it"));
            Logger4.debug("AlveVexAssemWindow", debugStr);

            AssemSupervisor supervisor = this.popupWindow.getSupervisor();
            if (supervisor != null) {
                // Removal is keyed by the old assem's Kotlin class. With no supervisor nothing is
                // unloaded, but the slot children are still trimmed below.
                supervisor.LJIIIZ(null, ClassReferences.getOrCreateKotlinClass(oldAssem.getClass()));
            }
            this.popupWindow.trimSlotChildren();
        }
        this.popupWindow.assembleMainParts(this.assembler, this.message, this.shouldAnimate, this.slotIds);

        return Unit.INSTANCE;
    }
}
