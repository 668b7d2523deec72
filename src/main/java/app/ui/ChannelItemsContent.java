package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;

/**
 * Item body for a list of LoginItem rows, called as (item, index, composer, changed flags). Each
 * subtype is drawn by its own branch.
 */
public final class ChannelItemsContent extends Lambda implements FourArgCallback {
    public final List $channelItems;
    public final boolean $isFirstCard;
    public final SignupViewModel $signupViewModel;
    public final boolean $shouldAutoFocus;
    public final boolean $enableWhatsAppChannel;
    public final MutableValueHolder $modifier$delegate;
    
    public ChannelItemsContent(List list, boolean z, SignupViewModel signupViewModel, boolean z2, boolean z3, MutableValueHolder modifierDelegate) {
        super(4);
        $channelItems = list;
        $isFirstCard = z;
        $signupViewModel = signupViewModel;
        $shouldAutoFocus = z2;
        $enableWhatsAppChannel = z3;
        $modifier$delegate = modifierDelegate;
    }
    
    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        Object item = o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        int bitmask$iv = changed;
        // The bits in mask 6 carry the item's change state. When the caller left them at 0, the
        // item is compared here: 4 means changed, 2 means same.
        if ((changed & 6) == 0) {
            bitmask$iv |= (composer.changed(item) ? 4 : 2);
        }
        // Same scheme for the index in mask 48: 32 means changed, 16 means same.
        if ((changed & 48) == 0) {
            bitmask$iv |= (composer.changed(index) ? 32 : 16);
        }
        // 146 = 128 + 16 + 2, so this condition is false only when the item and index both
        // compared equal and bit 128 is set. If the body does not run, skipToGroupEnd keeps the
        // earlier output.
        if (composer.shouldExecute((bitmask$iv & 1), (bitmask$iv & 147) != 146)) {
            // The row is looked up by index in $channelItems; the item argument only takes part in
            // the change check.
            LoginItem channelItem = (LoginItem) ListProtector.get($channelItems, index);
            // Every startReplaceGroup must be matched by endReplaceGroup on the same path. This
            // outer group closes just before the skip branch, and each branch keeps its own
            // distinct key.
            composer.startReplaceGroup(1824375444);

            if (channelItem instanceof HeaderChannelItem) {
                composer.startReplaceGroup(1824301384);
                String dynamicTitle;
                // A null view-model title falls back to R.string.qgg for both the first and the
                // other cards.
                if ($isFirstCard) {
                    composer.startReplaceGroup(1824337840);
                    dynamicTitle = (String) $signupViewModel.primaryTitle.getValue();
                    if (dynamicTitle == null) {
                        dynamicTitle = StringResources.stringResource(R.string.qgg, composer);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1824535217);
                    dynamicTitle = (String) $signupViewModel.secondaryTitle.getValue();
                    if (dynamicTitle == null) {
                        dynamicTitle = StringResources.stringResource(R.string.qgg, composer);
                    }
                    composer.endReplaceGroup();
                }
                SignupScreenKt2.ChannelHeader(dynamicTitle, $shouldAutoFocus, composer, 0);
                composer.endReplaceGroup();

            } else if (channelItem instanceof ExperimentChannelItem) {
                // The title comes only from resources here and is never read from the view model.
                composer.startReplaceGroup(1825009207);
                String dynamicTitle;
                if ($isFirstCard) {
                    dynamicTitle = StringResources.stringResource(R.string.qgb, composer);
                } else {
                    dynamicTitle = StringResources.stringResource(R.string.qga, composer);
                }
                String emailSubtext;
                composer.startReplaceGroup(-1742231202);
                // While the experiment is on, the subtext is empty. The same isEnabled() flag also
                // sets the fourth ChannelText argument.
                if (LoginExperiment.isEnabled()) {
                    emailSubtext = "";
                } else {
                    emailSubtext = StringResources.stringResource(R.string.qg_, composer);
                }
                composer.endReplaceGroup();
                // The Dp held by $modifier$delegate supplies the alpha argument as its raw float
                // value.
                SignupScreenKt2.ChannelText(dynamicTitle, emailSubtext, $shouldAutoFocus, LoginExperiment.isEnabled(), $enableWhatsAppChannel, ((Dp) $modifier$delegate.getValue()).value, composer, 0);
                composer.endReplaceGroup();
            } else if (channelItem instanceof FixedTextChannelItem) {
                composer.startReplaceGroup(1826211418);
                String emailText = StringResources.stringResource(R.string.apm, composer);
                String emailDescription = StringResources.stringResource(R.string.apn, composer);
                // 3072 is 3 << 10, which marks the literal fourth argument as static in its 3-bit
                // slot.
                SignupScreenKt2.ChannelText(emailText, emailDescription, $shouldAutoFocus, false, $enableWhatsAppChannel, ((Dp) $modifier$delegate.getValue()).value, composer, 3072);
                composer.endReplaceGroup();
            } else if (channelItem instanceof TitleChannelItem) {
                composer.startReplaceGroup(1826856838);
                String dynamicTitle;
                if ($isFirstCard) {
                    composer.startReplaceGroup(1826886846);
                    dynamicTitle = (String) $signupViewModel.primaryTitle.getValue();
                    if (dynamicTitle == null) {
                        // The first card falls back to R.string.faz and the others to
                        // R.string.f_v, unlike the header branch.
                        dynamicTitle = StringResources.stringResource(R.string.faz, composer);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1827038374);
                    dynamicTitle = (String) $signupViewModel.secondaryTitle.getValue();
                    if (dynamicTitle == null) {
                        dynamicTitle = StringResources.stringResource(R.string.f_v, composer);
                    }
                    composer.endReplaceGroup();
                }
                // 3120 = 3072 + 48: the literal "" second argument (3 << 4) and the literal true
                // fourth argument are both flagged static.
                SignupScreenKt2.ChannelText(dynamicTitle, "", $shouldAutoFocus, true, $enableWhatsAppChannel, ((Dp) $modifier$delegate.getValue()).value, composer, 3120);
                composer.endReplaceGroup();
            } else if (channelItem instanceof TitleDescriptionChannelItem) {
                composer.startReplaceGroup(1827710206);
                String dynamicTitle;
                if ($isFirstCard) {
                    composer.startReplaceGroup(1827731038);
                    dynamicTitle = (String) $signupViewModel.primaryTitle.getValue();
                    if (dynamicTitle == null) {
                        dynamicTitle = StringResources.stringResource(R.string.faz, composer);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1827882566);
                    dynamicTitle = (String) $signupViewModel.secondaryTitle.getValue();
                    if (dynamicTitle == null) {
                        dynamicTitle = StringResources.stringResource(R.string.f_v, composer);
                    }
                    composer.endReplaceGroup();
                }
                String phoneDescription;
                // The description always comes from resources and depends only on $isFirstCard.
                if ($isFirstCard) {
                    composer.startReplaceGroup(1828080098);
                    phoneDescription = StringResources.stringResource(R.string.faw, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1828195945);
                    phoneDescription = StringResources.stringResource(R.string.f_s, composer);
                    composer.endReplaceGroup();
                }
                SignupScreenKt2.ChannelText(dynamicTitle, phoneDescription, $shouldAutoFocus, false, $enableWhatsAppChannel, ((Dp) $modifier$delegate.getValue()).value, composer, 3072);
                composer.endReplaceGroup();
            } else if (channelItem instanceof ViewModelChannelItem) {
                composer.startReplaceGroup(1828820843);
                // The trailing 2 sets bit 1 of the default mask, so SignupEntry uses its own
                // default for the null second argument.
                SignupScreenKt.SignupEntry($signupViewModel, null, composer, 0, 2);
                composer.endReplaceGroup();

            } else if (channelItem instanceof IconChannelItem) {
                composer.startReplaceGroup(1828932567);
                IconChannelItem iconItem = (IconChannelItem) channelItem;
                // titleRes and iconRes are Integer and can be null when the item was built with
                // the no-argument constructor.
                SignupScreenKt2.IconChannel(iconItem.titleRes, iconItem.iconRes, composer, 0);
                composer.endReplaceGroup();

            } else if (channelItem instanceof ClickableChannelItem) {
                composer.startReplaceGroup(1829060070);
                // 48 is 3 << 4, which marks the literal false second argument as static.
                SignupScreenKt2.ClickableChannel($shouldAutoFocus, false, ((ClickableChannelItem) channelItem).onClickListener, composer, 48);
                composer.endReplaceGroup();

            } else if (channelItem instanceof ActionChannelItem) {
                composer.startReplaceGroup(1829368551);
                SignupScreenKt2.ClickableChannel($shouldAutoFocus, true, ((ActionChannelItem) channelItem).onActionClickListener, composer, 48);
                composer.endReplaceGroup();

            } else {
                // Any other LoginItem is drawn as a generic button from its base fields. textId
                // must be a string resource id for stringResource to resolve.
                composer.startReplaceGroup(1829669995);
                String text = StringResources.stringResource(channelItem.textId, composer);
                View.OnClickListener listener = channelItem.clickListener;
                ChannelButtons.ChannelButton(channelItem.key, new IconRes(channelItem.iconId), text, $enableWhatsAppChannel,
                        listener, channelItem.enabled, channelItem.label, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
