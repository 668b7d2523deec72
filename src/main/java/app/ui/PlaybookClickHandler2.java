/*
 * Handles seven playbook-editor clicks and a gift-panel banner value through one ValueConsumer.
 * kind selects the handler, and field holds the dialog, fragment or view the handler acts on.
 * accept() passes its argument through, but only kind 6 reads it; the other handlers act on state
 * reached through field. The editor handlers read and write LiveData in the dialog's view model,
 * patch the current Playbook's content in place, and call close(1) once the input is accepted.
 * Rejected input shows a toast or returns early, and the dialog stays open.
 */
package app.ui;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookConditionSelectDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.extra.PlaybookEditorBizExtraDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.tag.PlaybookEditorAddTagDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderGuideSheetFragment;
import com.bytedance.android.livesdk.condition.Condition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookContentExtra;
import webcast.data.multi_guest_play.PlaybookCoverInfo;
import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public class PlaybookClickHandler2 implements ValueConsumer {
    public Object field;
    public final int kind;

    public PlaybookClickHandler2(Object obj, int type) {
        this.kind = type;
        this.field = obj;
    }

    public static final void onBizExtraClose(PlaybookClickHandler2 sender1, Object arg) {
        ((PlaybookEditorBizExtraDialog) sender1.field).close(1);
    }

    /**
     * Only the first ConditionEditData with selected set is used. With no selection, or with a
     * selection whose condition is null, the method returns without reporting, calling back or
     * closing, so the dialog stays open.
     */
    public static final void onConditionConfirm(PlaybookClickHandler2 sender1, Object arg) {
        PlaybookConditionSelectDialog dialog = (PlaybookConditionSelectDialog) sender1.field;
        Iterator<ConditionEditData> it = dialog.conditions.iterator();
        ConditionEditData conditionEditData = null;
        while (true) {
            if (it.hasNext()) {
                ConditionEditData next = it.next();
                if (next.selected) {
                    conditionEditData = next;
                    break;
                }
            } else {
                break;
            }
        }
        ConditionEditData data = conditionEditData;
        if (data != null) {
            Condition condition = data.condition;
            if (condition != null) {
                String nextStepType = dialog.getNextStepType();
                String name = condition.getName();
                // A condition without a name is reported with an empty name rather than null.
                if (name == null) {
                    name = "";
                }
                // The duration, text and enabled providers are invoked at confirm time, so the
                // report carries their current values. enabledProvider must not return null,
                // because booleanValue() would then throw.
                PlaybookEventReporter2.reportConditionSelect(nextStepType, name, dialog.durationProvider.invoke(), dialog.textProvider.invoke(), dialog.enabledProvider.invoke().booleanValue(), PlaybookConditionUtils.getReportParams(condition), dialog.extraInfo);
                // The report is sent first, then onConditionSelected receives the condition, and
                // the dialog closes last.
                dialog.onConditionSelected.invoke(condition);
                dialog.close(1);
            }
        }
    }

    /**
     * Builds a cover-info map from the two text inputs and stores it both in the playbook content
     * and in the view model's coverInfoData. A key is added only when a0.LJJJ returns false for
     * its text, and the map keeps insertion order, starling_key before icon_url. The dialog closes
     * even when viewModel is null, in which case nothing is stored.
     */
    public static final void onCoverInfoConfirm(PlaybookClickHandler2 sender1, Object arg) {
        PlaybookEditorBizExtraDialog dialog = (PlaybookEditorBizExtraDialog) sender1.field;
        LiveEditText editText = dialog.starlingKeyInput;
        CharSequence sb = editText != null ? ApiCallHooks.getText(editText, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTkoxr5cdyPaOO/+VIHnpjnMeQLcaVLxSg6d0dOiAuZAuEs", null)) : null;
        String obj = String.valueOf(sb);
        LiveEditText editText2 = dialog.iconUrlInput;
        CharSequence sb2 = editText2 != null ? ApiCallHooks.getText(editText2, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTkoxr5cdyPaOO/+VIHnpjnMeQLcaVLxSg6d0dOiAuZAuEs", null)) : null;
        String iconUrl = String.valueOf(sb2);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (!a0.LJJJ(obj)) {
            linkedHashMap.put("starling_key", obj);
        }
        if (!a0.LJJJ(iconUrl)) {
            linkedHashMap.put("icon_url", iconUrl);
        }
        BasePlaybookEditorViewModel viewModel = dialog.viewModel;
        if (viewModel != null) {
            // An empty map means neither input was kept, so the whole contentExtra is cleared, not
            // just its cover info.
            if (linkedHashMap.isEmpty()) {
                PlaybookDetail value = viewModel.state.playbookData.getValue();
                if (value != null) {
                    Playbook playbook = value.playbook;
                    if (playbook != null) {
                        PlaybookContent content = playbook.content;
                        if (content != null) {
                            content.contentExtra = null;
                        }
                    }
                }
            } else {
                // Only keys present in the map are copied, so a field whose input was dropped
                // keeps the PlaybookCoverInfo default.
                PlaybookCoverInfo coverInfo = new PlaybookCoverInfo();
                String str = linkedHashMap.get("starling_key");
                if (str != null) {
                    coverInfo.starlingKey = str;
                }
                String str2 = linkedHashMap.get("icon_url");
                if (str2 != null) {
                    coverInfo.iconUrl = str2;
                }
                // iconPosition is set to 1 only when at least one kept value passes
                // LiveUtilsKt.hasText; otherwise it keeps its default.
                if (LiveUtilsKt.hasText(linkedHashMap.get("starling_key")) || LiveUtilsKt.hasText(linkedHashMap.get("icon_url"))) {
                    coverInfo.iconPosition = 1;
                }
                PlaybookDetail value2 = viewModel.state.playbookData.getValue();
                if (value2 != null) {
                    Playbook playbook = value2.playbook;
                    if (playbook != null) {
                        PlaybookContent content = playbook.content;
                        if (content != null) {
                            // A fresh PlaybookContentExtra replaces the old one and holds only
                            // this coverInfo. If playbookData, its playbook or its content is
                            // null, the cover info is built but never attached.
                            PlaybookContentExtra contentExtra = new PlaybookContentExtra();
                            contentExtra.coverInfo = coverInfo;
                            content.contentExtra = contentExtra;
                        }
                    }
                }
            }
            // coverInfoData is set in both branches, including to an empty map, so its observers
            // also learn when cover info was removed.
            viewModel.state.coverInfoData.setValue(linkedHashMap);
        }
        ((PlaybookEditorBizExtraDialog) sender1.field).close(1);
    }

    /**
     * When getContext() returns null the method does nothing: the view model is not told, and the
     * dialog stays open.
     */
    public static final void onAddTagClose(PlaybookClickHandler2 sender1, Object arg) {
        PlaybookEditorAddTagDialog dialog = (PlaybookEditorAddTagDialog) sender1.field;
        if (dialog.getContext() != null) {
            BasePlaybookEditorViewModel viewModel = dialog.viewModel;
            viewModel.onAddTagDialogClosed();
            ((PlaybookEditorAddTagDialog) sender1.field).close(1);
        }
    }

    /**
     * Validates both tag levels, merges the chosen second-level tags into the per-first-level
     * selection map, rebuilds the playbook's tag aggregations from the whole map, then resets the
     * pickers and closes. A missing or 0 first-level value counts as no selection and shows the
     * first-level toast. An empty second-level list shows the second-level toast, but a null list
     * passes and adds nothing.
     */
    public static final void onAddTagConfirm(PlaybookClickHandler2 sender1, Object arg) {
        PlaybookEditorAddTagDialog dialog = (PlaybookEditorAddTagDialog) sender1.field;
        if (dialog.viewModel.state.firstLevelTagData.getValue() != null) {
            Integer value = dialog.viewModel.state.firstLevelTagData.getValue();
            if (value == null || value.intValue() != 0) {
                List<Integer> value2 = dialog.viewModel.state.secondLevelTagData.getValue();
                if (value2 != null && value2.isEmpty()) {
                    ToastUtils.showToast("Please select second level tag type first.");
                    return;
                }
                BasePlaybookEditorViewModel viewModel = dialog.viewModel;
                Integer it = viewModel.state.firstLevelTagData.getValue();
                if (it != null) {
                    int firstType = it.intValue();
                    Map<Integer, List<Integer>> value3 = viewModel.state.tagSelectionData.getValue();
                    if (value3 == null) {
                        value3 = new LinkedHashMap<>();
                    }
                    // New second-level tags are appended to the list already stored for this
                    // first-level type. addAll keeps duplicates, so confirming the same tag twice
                    // lists it twice.
                    List<Integer> value4 = value3.get(Integer.valueOf(firstType));
                    if (value4 == null) {
                        value4 = new ArrayList<>();
                    }
                    List<Integer> list = value4;
                    Collection<? extends Integer> value5 = viewModel.state.secondLevelTagData.getValue();
                    if (value5 != null) {
                        list.addAll(value5);
                    }
                    value3.put(Integer.valueOf(firstType), list);
                    viewModel.state.tagSelectionData.postValue(value3);
                    List<PlaybookTagAggregation> arrayList = new ArrayList<>();
                    // Builds one aggregation per first-level key. Example: a stored map {2=[5]}
                    // and a confirm with first level 3 and second level [9, 4] give aggregations 2
                    // with [5] and 3 with [9, 4], in the map's iteration order.
                    for (Number key : value3.keySet()) {
                        int tagType = key.intValue();
                        PlaybookTagAggregation tagAggregation = new PlaybookTagAggregation();
                        tagAggregation.playbookFirstLevelTagType = tagType;
                        tagAggregation.tags = new ArrayList<>();
                        List<Integer> list2 = value3.get(Integer.valueOf(tagType));
                        if (list2 != null) {
                            Iterator<Integer> it2 = list2.iterator();
                            while (it2.hasNext()) {
                                int secondType = it2.next().intValue();
                                List<PlaybookTagInfo> tags = tagAggregation.tags;
                                PlaybookTagInfo playbookTagInfo = new PlaybookTagInfo();
                                playbookTagInfo.tagType = secondType;
                                tags.add(playbookTagInfo);
                            }
                        }
                        arrayList.add(tagAggregation);
                    }
                    // The aggregations replace content.tagAggregations wholesale. When
                    // playbookData, its playbook or its content is null, the selection is still
                    // posted but the playbook is not updated.
                    PlaybookDetail value6 = viewModel.state.playbookData.getValue();
                    if (value6 != null) {
                        Playbook playbook = value6.playbook;
                        if (playbook != null) {
                            PlaybookContent content = playbook.content;
                            if (content != null) {
                                content.tagAggregations = arrayList;
                            }
                        }
                    }
                }
                // Resets the first level to 0 and the second to null. That is the no-selection
                // state rejected above, so the next confirm needs a fresh choice.
                viewModel.state.firstLevelTagData.postValue(0);
                viewModel.state.secondLevelTagData.postValue(null);
                ((PlaybookEditorAddTagDialog) sender1.field).close(1);
                return;
            }
        }
        ToastUtils.showToast("Please select first level tag type first.");
    }

    /**
     * The sheet closes before the router opens the list. The first argument is 1 when pageIndex is
     * 0 and 2 for any other index; for example, pageIndex 3 gives 2. Without a router the sheet
     * still closes, but nothing opens.
     */
    public static final void onOpenTextHeaderList(PlaybookClickHandler2 sender1, Object arg) {
        AnchorTextHeaderGuideSheetFragment fragment = (AnchorTextHeaderGuideSheetFragment) sender1.field;
        fragment.close(1);
        ITextHeaderService router = CreationPageProvider.getRouter();
        if (router != null) {
            int i = 1;
            if (fragment.pageIndex != 0) {
                i = 2;
            }
            router.open(i, fragment.getContext(), ListType.ALL_LIST_TYPE);
        }
    }

    /**
     * The only handler that reads the accepted value. A non-String argument throws
     * ClassCastException, and a null one is passed on to showTextBanner.
     */
    public static final void onTextReceived(PlaybookClickHandler2 sender1, Object arg) {
        String text = (String) arg;
        ((GiftPanelBannerView) sender1.field).showTextBanner(text);
    }

    @Override
    public final void accept(Object obj) {
        // kind picks the handler; any value outside 0 to 6 ignores the argument.
        switch (kind) {
            case 0:
                onConditionConfirm((PlaybookClickHandler2) this, obj);
                return;
            case 1:
                onBizExtraClose((PlaybookClickHandler2) this, obj);
                return;
            case 2:
                onCoverInfoConfirm((PlaybookClickHandler2) this, obj);
                return;
            case 3:
                onAddTagClose((PlaybookClickHandler2) this, obj);
                return;
            case 4:
                onAddTagConfirm((PlaybookClickHandler2) this, obj);
                return;
            case 5:
                onOpenTextHeaderList((PlaybookClickHandler2) this, obj);
                return;
            case 6:
                onTextReceived((PlaybookClickHandler2) this, obj);
                return;
            default:
                return;
        }
    }
}
