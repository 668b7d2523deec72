/*
 * Keeps groups of consent checkboxes in step and records the user's choice, with one listener
 * serving seven behaviours chosen by kind. onCheckedChanged forwards each event to the matching
 * static handler. That handler casts the four untyped fields to the types it needs, so the
 * constructor's objects must fit the kind. Kinds 0 and 1 update a TermsConditionsAssem. Kinds 2 to
 * 4 update a KRExistingUserTermsConsentDialog's agreed flag and confirm button. Kinds 5 and 6 keep
 * a set of selected action ids.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.compliance.consent.termsconditions.component.TermsConditionsAssem;
import com.ss.android.ugc.aweme.compliance.consent.termsconditions.existing.KRExistingUserTermsConsentDialog;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CheckboxStateListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * The four slots are reused with different types: firstToggle is a TuxCheckBox for kinds 0 and
     * 1, a CheckBoxWidget for 2 to 4 and a Set for 5 and 6. A wrong pairing throws
     * ClassCastException on the first change.
     */
    public Object firstToggle;
    public Object secondToggle;
    public Object dialogTarget;
    public Object termsOwner;

    /**
     * The int comes last and sets kind, while o to o3 fill firstToggle, secondToggle, dialogTarget
     * and termsOwner in that order.
     */
    public CheckboxStateListener(Object o, Object o1, Object o2, Object o3, int i) {
        this.kind = i;
        this.firstToggle = o;
        this.secondToggle = o1;
        this.dialogTarget = o2;
        this.termsOwner = o3;
    }

    /**
     * Select-all: copies b onto all three boxes, then sets agreed from the first two, which after
     * the copy matches b. For example, b=true checks all three, sets agreed true, enables the
     * confirm button and passes true to onAgreedChanged.
     */
    public static final void onCheckedChanged$0(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        ((TuxCheckBox) this$0.firstToggle).setChecked(b);
        ((TuxCheckBox) this$0.secondToggle).setChecked(b);
        ((TuxCheckBox) this$0.dialogTarget).setChecked(b);

        ((TermsConditionsAssem) this$0.termsOwner).agreed = ((TuxCheckBox) this$0.firstToggle).isChecked()
                && ((TuxCheckBox) this$0.secondToggle).isChecked();
        TermsConditionsAssem termsAssem = (TermsConditionsAssem) this$0.termsOwner;
        boolean isAgreed = termsAssem.agreed;
        TuxButton confirmBtn = termsAssem.confirmButton;
        // The confirm button may be absent; then only the flag and the callback are updated.
        if (confirmBtn != null) {
            confirmBtn.setEnabled(isAgreed);
        }

        // A null UI data or a null callback each skips the notification.
        TermsConsentData consentData = ((TermsConditionsAssem) this$0.termsOwner).getUiData();
        if (consentData != null) {
            Function1<Boolean, Unit> callback = consentData.onAgreedChanged;
            if (callback != null) {
                callback.invoke(b);
            }
        }
    }

    /**
     * dialogTarget becomes checked only when b is true and both other boxes are checked; b=true
     * with one of them unchecked leaves it unchecked. This kind does not touch agreed or the
     * confirm button, and it reports through onAgreedChangedSecond.
     */
    public static final void onCheckedChanged$1(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        // Both states are saved before dialogTarget is set and written back after it. If setting
        // dialogTarget fires a listener that changes these boxes, they end up as they were.
        boolean firstChecked = ((TuxCheckBox) this$0.firstToggle).isChecked();
        boolean secondChecked = ((TuxCheckBox) this$0.secondToggle).isChecked();
        ((TuxCheckBox) this$0.dialogTarget).setChecked(b
                && ((TuxCheckBox) this$0.firstToggle).isChecked()
                && ((TuxCheckBox) this$0.secondToggle).isChecked());

        ((TuxCheckBox) this$0.firstToggle).setChecked(firstChecked);
        ((TuxCheckBox) this$0.secondToggle).setChecked(secondChecked);

        TermsConsentData consentData = ((TermsConditionsAssem) this$0.termsOwner).getUiData();
        if (consentData != null) {
            Function1<Boolean, Unit> callback = consentData.onAgreedChangedSecond;
            if (callback != null) {
                callback.invoke(b);
            }
        }
    }

    /**
     * Copies b onto the first two boxes. agreed also needs termsOwner, a third CheckBoxWidget in
     * this kind, so b=true with termsOwner unchecked leaves the confirm button disabled.
     */
    public static final void onCheckedChanged$2(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        ((CheckBoxWidget) this$0.firstToggle).setChecked(b);
        ((CheckBoxWidget) this$0.secondToggle).setChecked(b);

        ((KRExistingUserTermsConsentDialog) this$0.dialogTarget).agreed = ((CheckBoxWidget) this$0.termsOwner)
                .isChecked()
                && ((CheckBoxWidget) this$0.firstToggle).isChecked()
                && ((CheckBoxWidget) this$0.secondToggle).isChecked();

        KRExistingUserTermsConsentDialog dialog = (KRExistingUserTermsConsentDialog) this$0.dialogTarget;
        boolean isAgreed = dialog.agreed;
        // Unlike kind 0, there is no null check here, so getConfirmButton must return a button.
        dialog.getConfirmButton().setEnabled(isAgreed);
    }

    /**
     * secondToggle becomes b AND firstToggle's state, and firstToggle is restored afterwards.
     * agreed needs all three boxes, termsOwner included; b=true with firstToggle unchecked leaves
     * secondToggle unchecked and agreed false.
     */
    public static final void onCheckedChanged$3(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        boolean firstChecked = ((CheckBoxWidget) this$0.firstToggle).isChecked();

        ((CheckBoxWidget) this$0.secondToggle).setChecked(b && ((CheckBoxWidget) this$0.firstToggle).isChecked());
        ((CheckBoxWidget) this$0.firstToggle).setChecked(firstChecked);

        ((KRExistingUserTermsConsentDialog) this$0.dialogTarget).agreed = ((CheckBoxWidget) this$0.secondToggle)
                .isChecked()
                && ((CheckBoxWidget) this$0.termsOwner).isChecked()
                && ((CheckBoxWidget) this$0.firstToggle).isChecked();

        KRExistingUserTermsConsentDialog dialog = (KRExistingUserTermsConsentDialog) this$0.dialogTarget;
        boolean isAgreed = dialog.agreed;
        dialog.getConfirmButton().setEnabled(isAgreed);
    }

    /**
     * Same steps as kind 3; only the order of the three checks differs, which gives the same
     * value.
     */
    public static final void onCheckedChanged$4(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        boolean firstChecked = ((CheckBoxWidget) this$0.firstToggle).isChecked();

        ((CheckBoxWidget) this$0.secondToggle).setChecked(b && ((CheckBoxWidget) this$0.firstToggle).isChecked());
        ((CheckBoxWidget) this$0.firstToggle).setChecked(firstChecked);

        ((KRExistingUserTermsConsentDialog) this$0.dialogTarget).agreed = ((CheckBoxWidget) this$0.secondToggle)
                .isChecked()
                && ((CheckBoxWidget) this$0.firstToggle).isChecked()
                && ((CheckBoxWidget) this$0.termsOwner).isChecked();

        KRExistingUserTermsConsentDialog dialog = (KRExistingUserTermsConsentDialog) this$0.dialogTarget;
        boolean isAgreed = dialog.agreed;
        dialog.getConfirmButton().setEnabled(isAgreed);
    }

    /**
     * Adds the action id to the set when b is true and removes it otherwise, so repeated events
     * with the same state change nothing. The listener is notified after the set is updated.
     */
    public static final void onCheckedChanged$5(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        Set targetFlags = (Set) this$0.firstToggle;
        if (b) {
            targetFlags.add(((UniversalPopupAction) this$0.secondToggle).getActionId());
        } else {
            targetFlags.remove(((UniversalPopupAction) this$0.secondToggle).getActionId());
        }
        ((ActionListener17) this$0.dialogTarget).onAction(
                ((UniversalPopupBlockElement) this$0.termsOwner).getAction(),
                null,
                null
        );
    }

    /**
     * Same body as kind 5.
     */
    public static final void onCheckedChanged$6(CheckboxStateListener this$0, CompoundButton compoundButton, boolean b) {
        Set targetFlags = (Set) this$0.firstToggle;
        if (b) {
            targetFlags.add(((UniversalPopupAction) this$0.secondToggle).getActionId());
        } else {
            targetFlags.remove(((UniversalPopupAction) this$0.secondToggle).getActionId());
        }
        ((ActionListener17) this$0.dialogTarget).onAction(
                ((UniversalPopupBlockElement) this$0.termsOwner).getAction(),
                null,
                null
        );
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // No handler uses the button argument, and a kind outside 0 to 6 ignores the event.
        switch (this.kind) {
            case 0: {
                CheckboxStateListener.onCheckedChanged$0(this, compoundButton, b);
                break;
            }
            case 1: {
                CheckboxStateListener.onCheckedChanged$1(this, compoundButton, b);
                break;
            }
            case 2: {
                CheckboxStateListener.onCheckedChanged$2(this, compoundButton, b);
                break;
            }
            case 3: {
                CheckboxStateListener.onCheckedChanged$3(this, compoundButton, b);
                break;
            }
            case 4: {
                CheckboxStateListener.onCheckedChanged$4(this, compoundButton, b);
                break;
            }
            case 5: {
                CheckboxStateListener.onCheckedChanged$5(this, compoundButton, b);
                break;
            }
            case 6: {
                CheckboxStateListener.onCheckedChanged$6(this, compoundButton, b);
                break;
            }
        }
    }
}
