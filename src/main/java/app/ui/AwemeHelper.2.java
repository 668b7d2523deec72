/*
 * Exposes the app's translation service through one shared object. At construction it looks up the
 * ITranslationService implementation from ServiceManager once and keeps it in a final field. Every
 * interface method then passes its arguments to that implementation unchanged, in the same order,
 * and returns its result as is, with no caching, checks or threading of its own. Callers normally
 * go through INSTANCE, so the lookup happens when the class is first initialized, and a service
 * registered later is not seen by an instance already built.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.translation.delegates.ITranslationFeedbackDelegate;
import com.ss.android.ugc.aweme.translation.model.AutoDubbingStatusResponse;
import com.ss.android.ugc.aweme.translation.model.FeedbackReportInfoResponse;
import com.ss.android.ugc.aweme.translation.model.TranslationResult;
import com.ss.android.ugc.aweme.translation.service.ICLATranslatabilityService;
import com.ss.android.ugc.aweme.translation.service.ITranslationService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwemeHelper implements ITranslationService {
    /**
     * Built during class initialization, so the service lookup runs the first time the class is
     * touched; the constructor stays public, and any further instance does its own lookup.
     */
    public static final AwemeHelper INSTANCE = new AwemeHelper();
    /**
     * Receives every call; it is assigned once in the constructor and never replaced, so all calls
     * on one instance reach the same implementation.
     */
    public final ITranslationService service;

    public AwemeHelper() {
        // The implementation is looked up by its interface class, and no null check follows, so
        // this helper depends on an implementation being registered before it is first used.
        ITranslationService service = ServiceManager.get().getService(ITranslationService.class);
        this.service = service;
    }

    /**
     * Both strings are passed in the same order, and the observable comes straight from the
     * service without wrapping.
     */
    @Override
    public final Observable4<FeedbackReportInfoResponse> getFeedbackReportInfo(String str, String str2) {
        return this.service.getFeedbackReportInfo(str, str2);
    }

    @Override
    public final Observable4<AutoDubbingStatusResponse> getAutoDubbingStatus(String str) {
        return this.service.getAutoDubbingStatus(str);
    }

    /**
     * The Aweme and both strings go through positionally, so their order must match the service
     * signature.
     */
    @Override
    public final boolean isAutoDubbingAvailable(Aweme aweme, String str, String str2) {
        return this.service.isAutoDubbingAvailable(aweme, str, str2);
    }

    @Override
    public final ITranslationFeedbackDelegate getFeedbackDelegate() {
        return this.service.getFeedbackDelegate();
    }

    /**
     * The Boolean is boxed and may be null; nothing here unboxes it, so a null reaches the service
     * unchanged.
     */
    @Override
    public final boolean shouldShowTranslation(Aweme aweme, Boolean bool) {
        return this.service.shouldShowTranslation(aweme, bool);
    }

    /**
     * Returns the same TranslationStatusControls type as createTranslationViewForFragment, but is
     * built from a Fragment rather than a HostActivity, with the same VideoItemParams.
     */
    @Override
    public final TranslationStatusControls buildTranslationEntry(Fragment fragment, VideoItemParams videoItemParams) {
        return this.service.buildTranslationEntry(fragment, videoItemParams);
    }

    @Override
    public final CaptionItemModel getCaptionItemModel(Aweme aweme, String str) {
        return this.service.getCaptionItemModel(aweme, str);
    }

    /**
     * The caller's lifecycle scope is handed over untouched, and this helper keeps no reference to
     * it or to the returned CommentTranslator.
     */
    @Override
    public final CommentTranslator createTranslationScope(LifecycleCoroutineScope lifecycleCoroutineScope) {
        return this.service.createTranslationScope(lifecycleCoroutineScope);
    }

    /**
     * Takes the same OverwritePolicy and String pair as updateTranslatedText; the two differ only
     * in which service method receives them.
     */
    @Override
    public final void updateTranslationState(OverwritePolicy overwritePolicy, String str) {
        this.service.updateTranslationState(overwritePolicy, str);
    }

    @Override
    public final boolean hasTranslation(Aweme aweme, String str) {
        return this.service.hasTranslation(aweme, str);
    }

    /**
     * Raw Observable4 and raw List, so the compiler checks no element type on either side of this
     * call.
     */
    @Override
    public final Observable4 requestTranslations(String str, List list) {
        return this.service.requestTranslations(str, list);
    }

    /**
     * Only the string identifies what to fetch; the typed observable of TranslationResult is
     * returned unwrapped.
     */
    @Override
    public final Observable4<TranslationResult> fetchTranslationResult(String str) {
        return this.service.fetchTranslationResult(str);
    }

    @Override
    public final boolean isCommentTranslatable(Comment comment) {
        return this.service.isCommentTranslatable(comment);
    }

    /**
     * The long comes before the Aweme and both strings; all four are forwarded positionally.
     */
    @Override
    public final Observable4 reportTranslationFeedback(long j, Aweme aweme, String str, String str2) {
        return this.service.reportTranslationFeedback(j, aweme, str, str2);
    }

    /**
     * Both Booleans may be null and are passed without unboxing.
     */
    @Override
    public final boolean isTranslationEnabledForAweme(Aweme aweme, Boolean bool, Boolean bool2) {
        return this.service.isTranslationEnabledForAweme(aweme, bool, bool2);
    }

    /**
     * Pairs with setCommentTranslated and getCommentTranslation, which take the same Comment, two
     * of them with an OverwritePolicy.
     */
    @Override
    public final boolean isCommentTranslated(Comment comment, OverwritePolicy overwritePolicy) {
        return this.service.isCommentTranslated(comment, overwritePolicy);
    }

    /**
     * The CaptionTask2 describes one translatable part of the Aweme and is passed as is; this
     * helper neither starts nor resets it.
     */
    @Override
    public final boolean canTranslateField(Aweme aweme, CaptionTask2 captionTask2) {
        return this.service.canTranslateField(aweme, captionTask2);
    }

    /**
     * Takes the same ExternalElementKey type as addTranslationListener, so a caller removes a
     * listener with the key it added.
     */
    @Override
    public final void removeTranslationListener(ExternalElementKey externalElementKey) {
        this.service.removeTranslationListener(externalElementKey);
    }

    @Override
    public final String getTranslationSourceLanguage(Aweme aweme) {
        return this.service.getTranslationSourceLanguage(aweme);
    }

    /**
     * One of several TranslationEntry2 queries (isItemTranslated, isItemTranslatable,
     * isTranslationEditable) that all go straight to the service.
     */
    @Override
    public final boolean isTranslationItem(TranslationEntry2 translationEntry2) {
        return this.service.isTranslationItem(translationEntry2);
    }

    /**
     * The int status comes from the service with no mapping here; getTranslationState and
     * getAwemeTranslationStatus also return ints from the same Aweme.
     */
    @Override
    public final int getTranslationStatus(Aweme aweme) {
        return this.service.getTranslationStatus(aweme);
    }

    @Override
    public final boolean isTranslatedAweme(Aweme aweme) {
        return this.service.isTranslatedAweme(aweme);
    }

    @Override
    public final boolean isTranslationAvailable(Aweme aweme) {
        return this.service.isTranslationAvailable(aweme);
    }

    /**
     * The flag is passed as given and nothing is returned, unlike setAwemeTranslated, which hands
     * back the service's boolean.
     */
    @Override
    public final void setTranslationVisible(Aweme aweme, boolean z) {
        this.service.setTranslationVisible(aweme, z);
    }

    @Override
    public final boolean isOneClickTranslationActive() {
        return this.service.isOneClickTranslationActive();
    }

    @Override
    public final String getTargetLanguage(Aweme aweme) {
        return this.service.getTargetLanguage(aweme);
    }

    /**
     * Two plain booleans, forwarded in order; isTranslationEnabled has the same shape but calls a
     * different service method.
     */
    @Override
    public final boolean shouldShowTranslationTooltip(boolean z, boolean z2) {
        return this.service.shouldShowTranslationTooltip(z, z2);
    }

    @Override
    public final boolean isCommentTranslationEnabled(Comment comment) {
        return this.service.isCommentTranslationEnabled(comment);
    }

    /**
     * Takes only a string, while getTargetLanguage needs an Aweme; setTranslationLanguage is a
     * separate service call with the same parameter.
     */
    @Override
    public final void setTargetLanguage(String str) {
        this.service.setTargetLanguage(str);
    }

    /**
     * Takes the same List of TranslationItemRef as translateItems and translateWithParams.
     */
    @Override
    public final Map<String, Object> buildLanguageParams(List<TranslationItemRef> list) {
        return this.service.buildLanguageParams(list);
    }

    @Override
    public final boolean isLanguageTranslatable(Aweme aweme, String str) {
        return this.service.isLanguageTranslatable(aweme, str);
    }

    /**
     * The primitive boolean here differs from the boxed Boolean parameters of nearby checks, so
     * null cannot be passed.
     */
    @Override
    public final boolean isAwemeTranslatable(Aweme aweme, boolean z) {
        return this.service.isAwemeTranslatable(aweme, z);
    }

    /**
     * The map type accepts the result of getTranslationCallbacks directly, since its wildcards
     * cover that method's exact Pair type.
     */
    @Override
    public final boolean checkTranslationCondition(Aweme aweme, Boolean bool, Map<ExternalElementKey, ? extends Pair<? extends CaptionTask2<?>, ? extends Function1<Object, Unit>>> map) {
        return this.service.checkTranslationCondition(aweme, bool, map);
    }

    @Override
    public final String getAwemeTranslatedText(Aweme aweme) {
        return this.service.getAwemeTranslatedText(aweme);
    }

    /**
     * The context arrives already wrapped in a WeakReference and is passed on as is, so this
     * helper holds no strong reference to it.
     */
    @Override
    public final TranslationEntry createTranslationDialog(WeakReference<Context> weakReference, Aweme aweme, String str) {
        return this.service.createTranslationDialog(weakReference, aweme, str);
    }

    @Override
    public final boolean isAwemeAutoTranslated(Aweme aweme) {
        return this.service.isAwemeAutoTranslated(aweme);
    }

    /**
     * Uses the same callback map type as checkTranslationCondition, isTranslationApplicable and
     * getTranslationText.
     */
    @Override
    public final String getTranslationDescription(Aweme aweme, Map<ExternalElementKey, ? extends Pair<? extends CaptionTask2<?>, ? extends Function1<Object, Unit>>> map) {
        return this.service.getTranslationDescription(aweme, map);
    }

    /**
     * All five sticker arguments, including the TimeProvider, are forwarded in their declared
     * order.
     */
    @Override
    public final StickerTranslation createStickerTranslation(Context context, StickerContext2 stickerContext2, InteractStickerStruct interactStickerStruct, StickerCallbacks2 stickerCallbacks2, TimeProvider timeProvider) {
        return this.service.createStickerTranslation(context, stickerContext2, interactStickerStruct, stickerCallbacks2, timeProvider);
    }

    /**
     * Registration is done by the service; this helper keeps no listener state of its own.
     */
    @Override
    public final void addTranslationListener(ExternalElementKey externalElementKey) {
        this.service.addTranslationListener(externalElementKey);
    }

    /**
     * The position index comes before the Aweme; it is passed without any range check here.
     */
    @Override
    public final boolean isPositionTranslatable(int i, Aweme aweme) {
        return this.service.isPositionTranslatable(i, aweme);
    }

    @Override
    public final boolean isAwemeTranslationVisible(Aweme aweme) {
        return this.service.isAwemeTranslationVisible(aweme);
    }

    /**
     * This helper caches nothing itself, so clearing only affects the service's state.
     */
    @Override
    public final void clearTranslationCache() {
        this.service.clearTranslationCache();
    }

    /**
     * The index and raw list are forwarded as is, with no bounds check against the list here.
     */
    @Override
    public final void updateTranslationAtIndex(int i, List list) {
        this.service.updateTranslationAtIndex(i, list);
    }

    /**
     * Same as translateWithParams without its extra HashMap of string parameters.
     */
    @Override
    public final void translateItems(List<TranslationItemRef> list, boolean z, TimeProvider timeProvider) {
        this.service.translateItems(list, z, timeProvider);
    }

    @Override
    public final String getTranslatedCaption(Aweme aweme, String str) {
        return this.service.getTranslatedCaption(aweme, str);
    }

    @Override
    public final int getTranslationCount(Aweme aweme) {
        return this.service.getTranslationCount(aweme);
    }

    /**
     * Also takes an OverwritePolicy, which the other TranslationEntry2 queries do not.
     */
    @Override
    public final boolean isTranslationEditable(TranslationEntry2 translationEntry2, OverwritePolicy overwritePolicy) {
        return this.service.isTranslationEditable(translationEntry2, overwritePolicy);
    }

    @Override
    public final void setCommentTranslated(Comment comment, boolean z) {
        this.service.setCommentTranslated(comment, z);
    }

    /**
     * Returns the service's FlowSource3 itself, so every caller observes the same source the
     * service exposes.
     */
    @Override
    public final FlowSource3<String> getTranslationLiveData() {
        return this.service.getTranslationLiveData();
    }

    @Override
    public final String getTranslatedTitle(Aweme aweme) {
        return this.service.getTranslatedTitle(aweme);
    }

    /**
     * The Boolean may be null and is passed without unboxing.
     */
    @Override
    public final boolean isTranslationPending(Aweme aweme, Boolean bool) {
        return this.service.isTranslationPending(aweme, bool);
    }

    @Override
    public final String getCurrentLanguage() {
        return this.service.getCurrentLanguage();
    }

    @Override
    public final boolean isAwemeLanguageDetected(Aweme aweme) {
        return this.service.isAwemeLanguageDetected(aweme);
    }

    /**
     * Same parameter pair as updateTranslationState, sent to a different service method.
     */
    @Override
    public final void updateTranslatedText(OverwritePolicy overwritePolicy, String str) {
        this.service.updateTranslatedText(overwritePolicy, str);
    }

    @Override
    public final int getTranslationState(Aweme aweme) {
        return this.service.getTranslationState(aweme);
    }

    /**
     * Both language strings are passed in order; any storing is up to the service.
     */
    @Override
    public final void saveLanguagePair(String str, String str2) {
        this.service.saveLanguagePair(str, str2);
    }

    /**
     * Takes a TextExtraStruct instead of an Aweme; the returned map comes directly from the
     * service.
     */
    @Override
    public final Map<String, String> getTextExtraTranslations(TextExtraStruct textExtraStruct) {
        return this.service.getTextExtraTranslations(textExtraStruct);
    }

    @Override
    public final boolean isTranslationSupported(Aweme aweme) {
        return this.service.isTranslationSupported(aweme);
    }

    @Override
    public final boolean isTranslationReady(Aweme aweme) {
        return this.service.isTranslationReady(aweme);
    }

    /**
     * Returns the service's current config object; refreshTranslationConfig is a separate call,
     * and this helper does not invoke it.
     */
    @Override
    public final TranslationConfig getTranslationConfig() {
        return this.service.getTranslationConfig();
    }

    @Override
    public final void refreshTranslationConfig() {
        this.service.refreshTranslationConfig();
    }

    @Override
    public final boolean isAwemeTranslatedInFeed(Aweme aweme) {
        return this.service.isAwemeTranslatedInFeed(aweme);
    }

    @Override
    public final boolean isItemTranslated(TranslationEntry2 translationEntry2) {
        return this.service.isItemTranslated(translationEntry2);
    }

    @Override
    public final boolean isTranslationFeatureEnabled() {
        return this.service.isTranslationFeatureEnabled();
    }

    @Override
    public final ICLATranslatabilityService getCLATranslatabilityService() {
        return this.service.getCLATranslatabilityService();
    }

    /**
     * Like clearTranslationState and clearTranslationData, this only calls the service, because
     * the helper holds no translation state to reset.
     */
    @Override
    public final void resetTranslationState() {
        this.service.resetTranslationState();
    }

    /**
     * The PanelState11 is forwarded alongside the Aweme without inspection.
     */
    @Override
    public final boolean canTranslateWithType(Aweme aweme, PanelState11 panelState11) {
        return this.service.canTranslateWithType(aweme, panelState11);
    }

    /**
     * Sets the item's flag through the service; isItemTranslated reads it back through the service
     * as well.
     */
    @Override
    public final void setItemTranslated(TranslationEntry2 translationEntry2, boolean z) {
        this.service.setItemTranslated(translationEntry2, z);
    }

    /**
     * The key and ActionConfig2 types match the map returned by getTranslationStatusMap.
     */
    @Override
    public final void registerTranslationCallback(ExternalElementKey externalElementKey, ActionConfig2 actionConfig2) {
        this.service.registerTranslationCallback(externalElementKey, actionConfig2);
    }

    /**
     * The HashMap of extra string parameters is passed by reference, so changes the caller makes
     * afterwards are not isolated by this helper.
     */
    @Override
    public final void translateWithParams(List<TranslationItemRef> list, boolean z, TimeProvider timeProvider, HashMap<String, String> hashMap) {
        this.service.translateWithParams(list, z, timeProvider, hashMap);
    }

    /**
     * Returns the service's ValueState holder directly; getTranslationLanguageFlow does the same
     * for the language string.
     */
    @Override
    public final ValueState<TranslationOverride> getTranslationFlow() {
        return this.service.getTranslationFlow();
    }

    @Override
    public final void clearTranslationData() {
        this.service.clearTranslationData();
    }

    /**
     * Both this and getTranslationTaskById map a string to an OverwritePolicy through different
     * service methods.
     */
    @Override
    public final OverwritePolicy getTranslationTask(String str) {
        return this.service.getTranslationTask(str);
    }

    /**
     * The HostActivity counterpart of buildTranslationEntry.
     */
    @Override
    public final TranslationStatusControls createTranslationViewForFragment(HostActivity hostActivity, VideoItemParams videoItemParams) {
        return this.service.createTranslationViewForFragment(hostActivity, videoItemParams);
    }

    @Override
    public final boolean isTranslationEnabled(boolean z, boolean z2) {
        return this.service.isTranslationEnabled(z, z2);
    }

    /**
     * The map comes from the service unwrapped, so callers share whatever instance it returns.
     */
    @Override
    public final Map<String, Object> getTranslationParams() {
        return this.service.getTranslationParams();
    }

    @Override
    public final boolean isCommentTranslatedVisible(Comment comment) {
        return this.service.isCommentTranslatedVisible(comment);
    }

    /**
     * The int is returned as the service gives it, with no caching between calls.
     */
    @Override
    public final int getTranslationVersion() {
        return this.service.getTranslationVersion();
    }

    /**
     * The panel host and string are forwarded; the created TranslationPanel is not kept here.
     */
    @Override
    public final TranslationPanel createTranslationPanel(TranslationPanelHost translationPanelHost, String str) {
        return this.service.createTranslationPanel(translationPanelHost, str);
    }

    /**
     * Same return type as getTranslationSlotAssemFlow, obtained from a different service method.
     */
    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getTranslationSlotAssem() {
        return this.service.getTranslationSlotAssem();
    }

    @Override
    public final String getTranslationCaptionText(Aweme aweme) {
        return this.service.getTranslationCaptionText(aweme);
    }

    @Override
    public final String getOriginalCaption(Aweme aweme) {
        return this.service.getOriginalCaption(aweme);
    }

    /**
     * T must be a ReusedAssem of itself that also implements PagingMarker and ItemBinder3 of ITEM;
     * the compiler checks these bounds before the call reaches the service.
     */
    @Override
    public final <T extends ReusedAssem<T> & PagingMarker & ItemBinder3<ITEM>, ITEM> PropertyDelegate<Object, AssemViewModel<LoadedState>> createTranslationViewModel(T t) {
        return this.service.createTranslationViewModel(t);
    }

    @Override
    public final boolean isTranslationEverShown() {
        return this.service.isTranslationEverShown();
    }

    @Override
    public final boolean isAwemeTranslationShown(Aweme aweme) {
        return this.service.isAwemeTranslationShown(aweme);
    }

    @Override
    public final void setTranslationLanguage(String str) {
        this.service.setTranslationLanguage(str);
    }

    /**
     * Same map type as the other callback-map methods, so the result of getTranslationCallbacks
     * can be passed here too.
     */
    @Override
    public final String getTranslationText(Aweme aweme, Map<ExternalElementKey, ? extends Pair<? extends CaptionTask2<?>, ? extends Function1<Object, Unit>>> map) {
        return this.service.getTranslationText(aweme, map);
    }

    /**
     * The Aweme, PageSource6 and string are forwarded in order.
     */
    @Override
    public final boolean isTranslationAllowed(Aweme aweme, PageSource6 pageSource6, String str) {
        return this.service.isTranslationAllowed(aweme, pageSource6, str);
    }

    @Override
    public final void clearTranslationState() {
        this.service.clearTranslationState();
    }

    /**
     * The Comment list, Fragment and string go through unchanged; the helper does not iterate the
     * list.
     */
    @Override
    public final void showCommentTranslations(List<? extends Comment> list, Fragment fragment, String str) {
        this.service.showCommentTranslations(list, fragment, str);
    }

    @Override
    public final boolean isAwemeTranslationAllowed(Aweme aweme) {
        return this.service.isAwemeTranslationAllowed(aweme);
    }

    @Override
    public final OverwritePolicy getTranslationTaskById(String str) {
        return this.service.getTranslationTaskById(str);
    }

    @Override
    public final boolean isTranslationInProgress(Aweme aweme) {
        return this.service.isTranslationInProgress(aweme);
    }

    @Override
    public final boolean isLanguageSupported(String str) {
        return this.service.isLanguageSupported(str);
    }

    /**
     * The wildcard CaptionTask2 accepts a task of any TranslationData type; getTranslatedField has
     * the same parameters.
     */
    @Override
    public final String getTranslationValue(Aweme aweme, CaptionTask2<?> captionTask2) {
        return this.service.getTranslationValue(aweme, captionTask2);
    }

    /**
     * Returns the service's array directly; this helper makes no copy.
     */
    @Override
    public final String[] getSupportedLanguages() {
        return this.service.getSupportedLanguages();
    }

    @Override
    public final boolean isTranslationApplicable(Aweme aweme, Map<ExternalElementKey, ? extends Pair<? extends CaptionTask2<?>, ? extends Function1<Object, Unit>>> map) {
        return this.service.isTranslationApplicable(aweme, map);
    }

    /**
     * The Boolean may be null and reaches the service without unboxing, as in
     * isAwemeTranslationRequired.
     */
    @Override
    public final boolean shouldAutoTranslate(Aweme aweme, Boolean bool) {
        return this.service.shouldAutoTranslate(aweme, bool);
    }

    /**
     * Its exact Pair type fits the wildcard map parameters of checkTranslationCondition,
     * getTranslationDescription, isTranslationApplicable and getTranslationText.
     */
    @Override
    public final Map<ExternalElementKey, Pair<CaptionTask2<?>, Function1<Object, Unit>>> getTranslationCallbacks() {
        return this.service.getTranslationCallbacks();
    }

    /**
     * Returns the service's boolean; setAwemeTranslationFlag has the same shape but calls a
     * different service method.
     */
    @Override
    public final boolean setAwemeTranslated(Aweme aweme, boolean z) {
        return this.service.setAwemeTranslated(aweme, z);
    }

    @Override
    public final boolean isAwemeTranslationRequired(Aweme aweme, Boolean bool) {
        return this.service.isAwemeTranslationRequired(aweme, bool);
    }

    @Override
    public final int getAwemeTranslationStatus(Aweme aweme) {
        return this.service.getAwemeTranslationStatus(aweme);
    }

    @Override
    public final int getLanguageIndex(String str) {
        return this.service.getLanguageIndex(str);
    }

    /**
     * Here T may be any ReusedAssem whose type argument extends PagingMarker, and it must also
     * bind ITEM.
     */
    @Override
    public final <T extends ReusedAssem<? extends PagingMarker> & ItemBinder3<ITEM>, ITEM> PropertyDelegate<Object, TranslationStatusControls> createTranslationViewModelForItem(T t) {
        return this.service.createTranslationViewModelForItem(t);
    }

    @Override
    public final Map<String, String> getTranslationMetadata(Aweme aweme) {
        return this.service.getTranslationMetadata(aweme);
    }

    @Override
    public final boolean setAwemeTranslationFlag(Aweme aweme, boolean z) {
        return this.service.setAwemeTranslationFlag(aweme, z);
    }

    /**
     * Keys and values have the same types that registerTranslationCallback accepts.
     */
    @Override
    public final Map<ExternalElementKey, ActionConfig2> getTranslationStatusMap() {
        return this.service.getTranslationStatusMap();
    }

    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getTranslationSlotAssemFlow() {
        return this.service.getTranslationSlotAssemFlow();
    }

    @Override
    public final String getTranslatedField(Aweme aweme, CaptionTask2<?> captionTask2) {
        return this.service.getTranslatedField(aweme, captionTask2);
    }

    /**
     * Forwarded with no null check on the entry.
     */
    @Override
    public final boolean isItemTranslatable(TranslationEntry2 translationEntry2) {
        return this.service.isItemTranslatable(translationEntry2);
    }

    @Override
    public final boolean isTranslatedToLanguage(Aweme aweme, String str) {
        return this.service.isTranslatedToLanguage(aweme, str);
    }

    @Override
    public final boolean isFieldTranslatable(Aweme aweme, CaptionTask2<?> captionTask2) {
        return this.service.isFieldTranslatable(aweme, captionTask2);
    }

    @Override
    public final ValueState<String> getTranslationLanguageFlow() {
        return this.service.getTranslationLanguageFlow();
    }

    @Override
    public final String getCommentTranslation(Comment comment, OverwritePolicy overwritePolicy) {
        return this.service.getCommentTranslation(comment, overwritePolicy);
    }

    /**
     * Raw ListenableFuture; the two strings are passed in order and the future is returned
     * unwrapped.
     */
    @Override
    public final ListenableFuture translateAsync(String str, String str2) {
        return this.service.translateAsync(str, str2);
    }

    /**
     * DATA ties the task to the callback, so a CaptionTask2 whose getData returns DATA can only be
     * paired with a function that accepts DATA or a supertype.
     */
    @Override
    public final <DATA extends TranslationData> void observeTranslation(ExternalElementKey externalElementKey, CaptionTask2<DATA> captionTask2, Function1<? super DATA, Unit> function1) {
        this.service.observeTranslation(externalElementKey, captionTask2, function1);
    }

    @Override
    public final String getAwemeTranslationLanguage(Aweme aweme) {
        return this.service.getAwemeTranslationLanguage(aweme);
    }

    /**
     * Returns the service's Handler itself; the thread it posts to is whatever the service chose.
     */
    @Override
    public final Handler getTranslationHandler() {
        return this.service.getTranslationHandler();
    }

    @Override
    public final String getSystemLanguage() {
        return this.service.getSystemLanguage();
    }
}
