/*
 * Dispatches checked-state changes of a compound button to one of four actions chosen by kind.
 * Kind 0 pushes a bot detail switch update through the assem's view model. Kind 1 toggles between
 * a constraint layout and a hint text in the video creation fragment. Kinds 2 and 3 store the new
 * state as the write or read flag of an AgeGraduationState. The host object is cast to the type
 * that kind expects, so a mismatched pair fails with ClassCastException only when the button
 * changes.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot.BotDetailSwitchOperationAssem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.stickercreation.fragment.VideoCreationTailFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class CheckedChangeListener5 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; values 0 to 3 pick a branch, and any other value makes the listener
     * do nothing because the switch has no default.
     */
    public final int kind;
    public CheckedChangeListener5(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    /**
     * Receiver whose type depends on kind: BotDetailSwitchOperationAssem for 0,
     * VideoCreationTailFragment for 1, and AgeGraduationState for 2 and 3.
     */
    public Object host;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            // Forwards the new state together with ChatPolicyFour.INSTANCE and a source value that
            // FragmentUtils2 derives from the same assem.
            case 0: {
                ((BotDetailSwitchOperationAssem) host).getViewModel()
                        .updateSwitch(ChatPolicyFour.INSTANCE, isChecked, FragmentUtils2.resolveSource((BotDetailSwitchOperationAssem) host));
            } break;
            case 1: {
                // Checked shows the layout (0, View.VISIBLE) and hides the hint (8, View.GONE);
                // unchecked does the reverse, so exactly one of the two is visible after each
                // toggle when both views are found.
                if (isChecked) {
                    // Views are looked up lazily and cached on the fragment; if getView() is null
                    // the field stays null, that toggle leaves the missing view alone, and the
                    // lookup is retried on the next toggle.
                    if ((((VideoCreationTailFragment) host).rootLayout == null)) {
                        final VideoCreationTailFragment i1;
                        i1 = ((VideoCreationTailFragment) host);
                        final View view;
                        view = i1.getView();
                        ConstraintLayout cl;
                        if (view != null) {
                            cl = ((ConstraintLayout) view.findViewById(R.id.a88));
                        } else {
                            cl = null;
                        }
                        i1.rootLayout = cl;
                    }
                    final ConstraintLayout constraintLayout;
                    constraintLayout = ((VideoCreationTailFragment) host).rootLayout;
                    if (constraintLayout != null) {
                        ViewUtils5.setConstraintVisibility(0, constraintLayout);
                    }
                    // Same lazy lookup for the hint text, done independently so a found layout is
                    // still shown even when the hint cannot be found.
                    if ((((VideoCreationTailFragment) host).hintView == null)) {
                        final VideoCreationTailFragment e1;
                        e1 = ((VideoCreationTailFragment) host);
                        final View view1;
                        view1 = e1.getView();
                        TuxTextView tu;
                        if (view1 != null) {
                            tu = ((TuxTextView) view1.findViewById(R.id.vh4));
                        } else {
                            tu = null;
                        }
                        e1.hintView = tu;
                    }
                    final TuxTextView hintView;
                    hintView = ((VideoCreationTailFragment) host).hintView;
                    if (hintView != null) {
                        ViewUtils5.setViewVisibility(hintView, 8);
                    }
                } else {
                    // Repeats the lookup because the unchecked path may be the first to run and
                    // find the cache empty.
                    if ((((VideoCreationTailFragment) host).rootLayout == null)) {
                        final VideoCreationTailFragment vid;
                        vid = ((VideoCreationTailFragment) host);
                        final View view2;
                        view2 = vid.getView();
                        ConstraintLayout cl1;
                        if (view2 != null) {
                            cl1 = ((ConstraintLayout) view2.findViewById(R.id.a88));
                        } else {
                            cl1 = null;
                        }
                        vid.rootLayout = cl1;
                    }
                    final ConstraintLayout ca;
                    ca = ((VideoCreationTailFragment) host).rootLayout;
                    if (ca != null) {
                        ViewUtils5.setConstraintVisibility(8, ca);
                    }
                    if ((((VideoCreationTailFragment) host).hintView == null)) {
                        final VideoCreationTailFragment vi3;
                        vi3 = ((VideoCreationTailFragment) host);
                        final View view3;
                        view3 = vi3.getView();
                        TuxTextView tu1;
                        if (view3 != null) {
                            tu1 = ((TuxTextView) view3.findViewById(R.id.vh4));
                        } else {
                            tu1 = null;
                        }
                        vi3.hintView = tu1;
                    }
                    final TuxTextView hintView1;
                    hintView1 = ((VideoCreationTailFragment) host).hintView;
                    if (hintView1 != null) {
                        ViewUtils5.setViewVisibility(hintView1, 0);
                    }
                }
            } break;
            // Only records the state; this listener never reads writeStatus or readStatus back.
            case 2: {
                ((AgeGraduationState) host).writeStatus = isChecked;
            } break;
            case 3: {
                ((AgeGraduationState) host).readStatus = isChecked;
            } break;
        }
    }
}
