/*
 * Standalone block-word input: it inflates its layout, wires a text watcher, a focus listener, the
 * tip icon and the cancel icon, and routes submissions through a BlockWordPresenter built with
 * this view. bind() fills the presenter with the role, user id, room id and source, and gives the
 * view its word limit and host callback. submitWord checks the network and blank input, then sends
 * the trimmed text with a similarity mode taken from the switch. On success an event is logged and
 * the host callback is told. On server errors a toast type is logged, and the similar-word error
 * opens a confirmation dialog instead of a toast.
 */
package app.ui;

import app.lambda.ViewClickListener;
import app.lambda.ViewRunnable;
import Y.ConfirmClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.PreviewClickListener;

import java.util.List;

import kotlin.text.StringsKt;

public final class BlockWordInputView extends FrameLayout implements BlockWordCallback {
    public LiveEditText blockWordEditText;
    public LiveIconView editIvCancel;
    public LiveIconView addKeywordTipIcon;
    public TitleTextView blockSimilarDesc;
    public SwitchView2 blockSimilarVersionsSwitch;
    /**
     * When true, a successful add hides the soft keyboard before the success event is logged.
     */
    public boolean hideKeyboardOnAdd;
    public InputFilter.LengthFilter lengthFilter;
    /**
     * Picks "host" or "moderator" as the user_type of the success event, is copied to the
     * presenter in bind(), and is read by DuplicatePopupShowListener.
     */
    public boolean isHost;
    /**
     * Null until bind(); while null, successful adds are still logged but not forwarded.
     */
    public BlockWordCallback2 callback;
    public final BlockWordPresenter presenter = new BlockWordPresenter(this);
    /**
     * Limit used until bind() replaces it.
     */
    public int maxWordsCount = 30;

    /**
     * Request end, removal, clearing and list loading are ignored here; only additions and errors
     * are handled.
     */
    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onWordRemoved(BlockWord blockWord) {
    }

    @Override
    public void onWordsCleared() {
    }

    @Override
    public void onWordsLoaded(List<BlockWord> list, long j, long j2) {
    }

    /**
     * Each FromXml getter finds its view by id on the first call and caches it, so the cached
     * field or a setter's value is returned after that.
     */
    public final LiveEditText getBlockWordEditEtFromXml() {
        LiveEditText liveEditText = this.blockWordEditText;
        if (liveEditText != null) {
            return liveEditText;
        }
        LiveEditText liveEditText2 = (LiveEditText) findViewById(R.id.bsv);
        this.blockWordEditText = liveEditText2;
        return liveEditText2;
    }

    public final LiveIconView getEditIvCancelFromXml() {
        LiveIconView liveIconView = this.editIvCancel;
        if (liveIconView != null) {
            return liveIconView;
        }
        LiveIconView liveIconView2 = (LiveIconView) findViewById(R.id.gbk);
        this.editIvCancel = liveIconView2;
        return liveIconView2;
    }

    public final SwitchView2 getBlockSimilarVersionsSwitchFromXml() {
        SwitchView2 switchView2 = this.blockSimilarVersionsSwitch;
        if (switchView2 != null) {
            return switchView2;
        }
        SwitchView2 switchView22 = (SwitchView2) findViewById(R.id.bsi);
        this.blockSimilarVersionsSwitch = switchView22;
        return switchView22;
    }

    public final TitleTextView getBlockSimilarDescFromXml() {
        TitleTextView titleTextView = this.blockSimilarDesc;
        if (titleTextView != null) {
            return titleTextView;
        }
        TitleTextView titleTextView2 = (TitleTextView) findViewById(R.id.bsf);
        this.blockSimilarDesc = titleTextView2;
        return titleTextView2;
    }

    public final LiveIconView getAddKeywordTipIconFromXml() {
        LiveIconView liveIconView = this.addKeywordTipIcon;
        if (liveIconView != null) {
            return liveIconView;
        }
        LiveIconView liveIconView2 = (LiveIconView) findViewById(R.id.a6y);
        this.addKeywordTipIcon = liveIconView2;
        return liveIconView2;
    }

    public final void setAddKeywordTipIconFromXml(LiveIconView view) {
        this.addKeywordTipIcon = view;
    }

    public final void setBlockSimilarDescFromXml(TitleTextView view) {
        this.blockSimilarDesc = view;
    }

    public final void setBlockSimilarVersionsSwitchFromXml(SwitchView2 view) {
        this.blockSimilarVersionsSwitch = view;
    }

    public final void setBlockWordEditEtFromXml(LiveEditText text) {
        this.blockWordEditText = text;
    }

    public final void setEditIvCancelFromXml(LiveIconView view) {
        this.editIvCancel = view;
    }

    public BlockWordInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TextWatcherDispatcher textWatcherDispatcher = new TextWatcherDispatcher(this, 2);
        // Inflation must come before the getters below, since they look views up by id and would
        // get null on an empty FrameLayout.
        inflate(getContext(), R.layout.g00, this);
        // Removing before adding keeps a single registration of this watcher on the edit text.
        getBlockWordEditEtFromXml().removeTextChangedListener(textWatcherDispatcher);
        getBlockWordEditEtFromXml().addTextChangedListener(textWatcherDispatcher);
        HandlerHook.viewPostDelay(getBlockWordEditEtFromXml(), new ViewRunnable(this, 20), 200L);
        LiveEditText blockWordEditEtFromXml = getBlockWordEditEtFromXml();
        blockWordEditEtFromXml.setOnFocusChangeListener(new BlockWordFocusListener(this, 0));
        ViewUtils5.postAction(new PreviewClickListener(this, 0), getAddKeywordTipIconFromXml());
        LiveIconView editIvCancelFromXml = getEditIvCancelFromXml();
        ViewClickListener viewClickListener = new ViewClickListener(this, 12);
        ViewUtils5.setClickListener(editIvCancelFromXml, viewClickListener);
    }

    /**
     * Offline or blank input produces a toast and returns without calling the presenter, and the
     * field is left as is.
     */
    public final void submitWord(boolean z) {
        getContext();
        boolean connected;
        try {
            connected = NetworkMonitor.INSTANCE.isConnected();
        } catch (Exception e) {
            // A failing network check counts as offline
            connected = false;
        }
        if (!connected) {
            ToastUtils.showResToast(R.string.owu);
            return;
        }
        String obj = String.valueOf(EditTextHook.getText(getBlockWordEditEtFromXml(),
                new AccessCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHolk6i4pACa1t8DwyJN/jPIU8grk3wujESinS2PnVg+ZF4OhQYHW+FCvlw==",
                null)));
        if (StringsKt.isBlank(obj)) {
            ToastUtils.showResToast(R.string.oo4);
            return;
        }
        // Similarity mode is 1 with the switch on and 2 with it off; the word gets id -1 and
        // trimmed text, and z goes to the presenter unchanged.
        this.presenter.addBlockWord(new BlockWord(-1, StringsKt.trim((CharSequence) obj).toString(), getBlockSimilarVersionsSwitchFromXml().isChecked() ? 1 : 2, ""), z);
    }

    @Override
    public void onWordAdded(BlockWord blockWord) {
        if (this.hideKeyboardOnAdd) {
            LiveUtilsKt.hideKeyboard(getBlockWordEditEtFromXml());
        }
        EventLog createEvent = LiveEventFactory.createEvent("livesdk_stopword_set_success");
        createEvent.setChannelGlobals();
        createEvent.putValue(blockWord.content, "context");
        createEvent.putValue(this.isHost ? "host" : "moderator", "user_type");
        // The success event is sent even when no callback is bound.
        createEvent.send();
        BlockWordCallback2 blockWordCallback2 = this.callback;
        if (blockWordCallback2 != null) {
            blockWordCallback2.onWordAdded(blockWord);
        }
    }

    @Override
    public void onError(Throwable th) {
        String str;
        // Only ApiServerException is handled; any other Throwable produces no toast, dialog or
        // event.
        if (th instanceof ApiServerException) {
            // Each known code picks the toast_type logged at the end; an unknown code shows a
            // generic string toast and returns, so no toast event is sent for it.
            switch (((ApiServerException) th).getErrorCode()) {
                case 4003180:
                    str = "similar";
                    break;
                case 80070:
                    str = "limited";
                    break;
                case 80071:
                    str = "illegal";
                    break;
                case 80072:
                    str = "lengthy";
                    break;
                case 80073:
                    str = "existed";
                    break;
                default:
                    ToastUtils.showResToast(R.string.wnp);
                    return;
            }
            // Only the similar-word code opens a dialog; the other known codes show the server's
            // own prompt as a toast.
            if (((ApiServerException) th).getErrorCode() == 4003180) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getContext());
                // The dialog takes its background and text color from theme attributes, and both
                // paddings are 40 dp converted to pixels.
                alertDialogBuilder.setBackgroundRes(ThemeAttributeResolver.resolveThemeResourceId(R.attr.dhs, alertDialogBuilder.context));
                alertDialogBuilder.textColor = ColorStateList.valueOf(ThemeAttributeResolver.resolveThemeColor(R.attr.a0r, getContext()));
                alertDialogBuilder.titlePadding = (int) DisplayUtils3.dpToPx(40.0f);
                alertDialogBuilder.contentPadding = (int) DisplayUtils3.dpToPx(40.0f);
                Context context = getContext();
                // The message quotes the text now in the field, so it uses whatever the field
                // holds when the error arrives.
                String obj = String.valueOf(EditTextHook.getText(getBlockWordEditEtFromXml(),
                        new AccessCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHolk6i4pACa1t8DwyJN/jPIU8grk3wujESinS2PnVg+ZF4OhQYHW+FCvlw==",
                        null)));
                String stringFormatted = DisplayUtils3.getStringFormatted(R.string.jq8, obj);
                SpannableString spannableString = new SpannableString(stringFormatted);
                int indexOf = StringsKt.LJJIL(stringFormatted, obj, 0, false, 6);
                Integer resolveThemeAttr = ThemeAttrResolver2.resolveThemeAttr(R.attr.a0r, context);
                if (resolveThemeAttr != null) {
                    int intValue = resolveThemeAttr.intValue();
                    ForegroundColorSpan span = new ForegroundColorSpan(intValue);
                    int length = spannableString.length();
                    try {
                        // The color span covers the whole message from 0 to its length, and a
                        // failure to set it is swallowed.
                        spannableString.setSpan(span, 0, length, 17);
                    } catch (Throwable unused) {
                        // The message is shown without the color span
                    }
                }
                // A negative index, meaning the word was not found in the message, skips the
                // emphasis; if "spam" is found at index 10, characters 10 to 14 are styled.
                if (indexOf >= 0) {
                    TextStyleHelper.applyTextStyle(context, spannableString, indexOf, obj.length() + indexOf, 33, 3, 500);
                }
                alertDialogBuilder.setMessage(spannableString);
                // The dialog gets a primary button handled by ConfirmClickListener and a cancel
                // button that only dismisses, laid out with layoutType 2.
                ActionListBuilder builder = new ActionListBuilder();
                ActionItemBuilder actionItemBuilder = new ActionItemBuilder();
                actionItemBuilder.text = DisplayUtils3.getStringResource(R.string.jq7);
                actionItemBuilder.listener = new ConfirmClickListener(this, 5);
                builder.addItem(new PrimaryDialogButton(actionItemBuilder));
                ButtonSpec2 buttonSpec2 = new ButtonSpec2();
                buttonSpec2.text = DisplayUtils3.getStringResource(R.string.jqb);
                buttonSpec2.listener = DismissDialogAction.INSTANCE;
                builder.addItem(new CancelDialogButton(buttonSpec2));
                builder.layoutType = 2;
                alertDialogBuilder.setAdapter(new ActionList(builder));
                alertDialogBuilder.onShowListener = new DuplicatePopupShowListener(this);
                ViewUtils5.showDialog(alertDialogBuilder.create());
            } else {
                ToastUtils.showToast(((ApiServerException) th).getPrompt());
            }
            // Reached for every known code, whether a dialog or a toast was shown, so each of them
            // logs its toast_type.
            EventLog createEvent = LiveEventFactory.createEvent("livesdk_stopword_set_toast");
            createEvent.setChannelGlobals();
            createEvent.putValue(str, "toast_type");
            createEvent.send();
        }
    }

    /**
     * Stores the limit, role and callback on the view, copies the role, user id, room id and
     * source into the presenter with similarity enabled, then builds the similar-versions
     * description from four string resources.
     */
    public final void bind(int maxWordsCount, boolean isHost, String secUid, long j, String str, BlockWordCallback2 blockWordCallback2) {
        this.maxWordsCount = maxWordsCount;
        this.isHost = isHost;
        this.callback = blockWordCallback2;
        BlockWordPresenter blockWordPresenter = this.presenter;
        blockWordPresenter.isHost = isHost;
        blockWordPresenter.secUid = secUid;
        blockWordPresenter.roomId = j;
        blockWordPresenter.similarEnabled = true;
        blockWordPresenter.source = str;
        TitleTextView blockSimilarDescFromXml = getBlockSimilarDescFromXml();
        Context context = getContext();
        blockSimilarDescFromXml.setText(BlockWordUtils.buildDescText(context, R.string.jpx, R.string.jq0, R.string.jpy, R.string.jpz));
    }
}
