/*
 * Decides, for one slot, whether to reuse, update or replace the assem already mounted there.
 * invoke receives the slot's current assem host, or null. With null it assembles a fresh platform
 * assem. With a non-platform assem it unloads it from the slot's area container and assembles a
 * platform one. With one of the six platform slot assems it only pushes new view-model state,
 * except that a top slot (4) or bottom slot (5) whose template type is 0 is unloaded and its
 * layout hidden.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;
import com.ss.android.ugc.aweme.alvevex.refactor.assem.BottomSlotAssem;
import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftAvatarAssem;
import com.ss.android.ugc.aweme.alvevex.refactor.assem.LeftSlotAssem;
import com.ss.android.ugc.aweme.alvevex.refactor.assem.MiddleSlotAssem;
import com.ss.android.ugc.aweme.alvevex.refactor.assem.RightSlotAssem;
import com.ss.android.ugc.aweme.alvevex.refactor.assem.TopSlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Assembles a slot or updates the state of its existing assem
 */
public final class AssembleMainPartsAction
        extends BaseLambda implements Function1 {
    public final int slotType;
    public final AlveVexMessage message;
    public final AlveVexAssemWindow window;
    public final boolean shouldAnimate;
    public final Assembler assembler;

    public AssembleMainPartsAction(int i, AlveVexMessage itemPushMsg,
                                   AlveVexAssemWindow window, boolean z, Assembler assembler) {
        super(1);
        this.slotType = i;
        this.message = itemPushMsg;
        this.window = window;
        this.shouldAnimate = z;
        this.assembler = assembler;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast without a check: a non-AssemHost value throws ClassCastException,
        // and null takes the fresh-assemble branch.
        AssemHost assemHost = (AssemHost) o;
        if (assemHost != null) {
            Logger4.debug("AlveVexAssemWindow", "[assembleMainParts], existed old assem");
            // The six platform slot assem classes; membership is looked up by the host's own
            // runtime class.
            AssemType[] assemTypeArr = {
                    ClassReferences.getOrCreateKotlinClass(LeftSlotAssem.class),
                    ClassReferences.getOrCreateKotlinClass(LeftAvatarAssem.class),
                    ClassReferences.getOrCreateKotlinClass(MiddleSlotAssem.class),
                    ClassReferences.getOrCreateKotlinClass(RightSlotAssem.class),
                    ClassReferences.getOrCreateKotlinClass(TopSlotAssem.class),
                    ClassReferences.getOrCreateKotlinClass(BottomSlotAssem.class)};
            // If already a platform assem
            if (ArraySearch.indexOf(ClassReferences.getOrCreateKotlinClass(assemHost.getClass()), assemTypeArr) >= 0) {
                Logger4.debug("AlveVexAssemWindow", "[assembleMainParts], existed platform assem, just update its states");
                int i = this.slotType;
                // Slot types 4 and 5 get special handling; every other slot type just has its
                // view-model state updated with the template and the animation flag.
                if (i != 4) {
                    if (i != 5) {
                        this.window.updateViewModelState(i, this.message.getUiTemplate(), this.shouldAnimate);
                    } else {
                        // For the bottom slot, bottom type 0 means the slot should be empty. A
                        // null template falls through to the ordinary state update.
                        AlveVexUITemplate templatePushMsg = this.message.getUiTemplate();
                        if (templatePushMsg != null && templatePushMsg.getBottomType() == 0) {
                            AssemSupervisor supervisor = this.window.getSupervisor();
                            if (supervisor != null) {
                                ViewGroup bottomSlotLayout = (ViewGroup) this.window.bottomSlotLayout.getValue();
                                // Unloading needs the supervisor; without one the assem stays
                                // attached, but its frame is still hidden below.
                                AlveVexAssemUpdater.unloadAssem(supervisor, bottomSlotLayout, assemHost);
                            }
                            // 8 is View.GONE, so the empty bottom layout takes no space.
                            ViewUtils5.setFrameVisibility(8, (FrameLayout) this.window.bottomSlotLayout.getValue());
                        } else {
                            this.window.updateViewModelState(this.slotType, this.message.getUiTemplate(), this.shouldAnimate);
                        }
                    }
                } else {
                    AlveVexUITemplate templatePushMsg2 = this.message.getUiTemplate();
                    // Same rule as the bottom slot: top type 0 unloads the top assem and hides
                    // topSlotLayout, otherwise its state is refreshed.
                    if (templatePushMsg2 != null && templatePushMsg2.getTopType() == 0) {
                        Logger4.debug("AlveVexAssemWindow", "[assembleMainParts] invalid top type, unload assem");
                        AssemSupervisor supervisor2 = this.window.getSupervisor();
                        if (supervisor2 != null) {
                            ViewGroup topSlotLayout = (ViewGroup) this.window.topSlotLayout.getValue();
                            AlveVexAssemUpdater.unloadAssem(supervisor2, topSlotLayout, assemHost);
                        }
                        ViewUtils5.setFrameVisibility(8, (FrameLayout) this.window.topSlotLayout.getValue());
                    } else {
                        this.window.updateViewModelState(this.slotType, this.message.getUiTemplate(), this.shouldAnimate);
                    }
                }
            } else {
                // Else a non-platform assem
                Logger4.debug("AlveVexAssemWindow", "[assembleMainParts], existed non-platform assem, remove it and reassemble platform assem");
                AssemSupervisor supervisor3 = this.window.getSupervisor();
                if (supervisor3 != null) {
                    // The container is looked up by slot type, so the old assem is detached from
                    // the view group that holds it before the replacement is built.
                    ViewGroup areaContainer = this.window.getAreaContainer(this.slotType);
                    AlveVexAssemUpdater.unloadAssem(supervisor3, areaContainer, assemHost);
                }
                // Unlike the update path, this rebuilds from the template alone; shouldAnimate is
                // not passed to assembleSlot.
                this.window.assembleSlot(this.assembler, this.slotType, this.message.getUiTemplate());
            }
        } else {
            Logger4.debug("AlveVexAssemWindow", "[assembleMainParts], no existed assem, just assemble new platform one");
            this.window.assembleSlot(this.assembler, this.slotType, this.message.getUiTemplate());
        }
        return Unit.INSTANCE;
    }
}
