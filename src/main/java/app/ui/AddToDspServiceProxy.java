/*
 * Implements IMusicAddToDspCoreService by handing each call to one delegate, with the arguments in
 * the same order, and returning the delegate's result unchanged. The delegate is looked up once
 * per proxy object, when that object is built. INSTANCE is built during class initialization, so
 * callers of INSTANCE share that one lookup. No method adds checks, caching, copying or threading,
 * so nulls, exceptions and callbacks behave exactly as the delegate makes them.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.addtodsp.model.TT2DSPPlatformInfo;
import com.ss.android.ugc.aweme.music.model.AddSongContextData;
import com.ss.android.ugc.aweme.music.model.AddSongEntranceViewModel;
import com.ss.android.ugc.aweme.music.model.DspLinkType;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.DspSheetType;
import com.ss.android.ugc.aweme.music.model.LogData;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.PreSaveLogData;
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo;
import com.ss.android.ugc.aweme.music.model.TT2DspAlbumInfo;
import com.ss.android.ugc.aweme.music.report.model.ReportData;
import com.ss.android.ugc.aweme.music.service.IMusicAddToDspCoreService;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// ============================================================================
// 跨模块的DSP服务委托：所有调用转发给 ServiceManager 提供的实现
// ============================================================================
public final class AddToDspServiceProxy implements IMusicAddToDspCoreService {

    /**
     * Shared instance; building it runs the service lookup below during class initialization.
     */
    public static final AddToDspServiceProxy INSTANCE = new AddToDspServiceProxy();
    /**
     * Resolved in the field initializer, so a proxy created with new does its own lookup; the
     * reference is final and never re-read afterwards.
     */
    public final IMusicAddToDspCoreService service = ServiceManager.get().getService(IMusicAddToDspCoreService.class);

    /**
     * Void call: the proxy returns as soon as the delegate returns, and any exception from the
     * delegate propagates to the caller.
     */
    @Override
    public void reportPreSave(PreSaveLogData preSaveLogData) {
        service.reportPreSave(preSaveLogData);
    }

    /**
     * widgetId and type are passed through as given; an empty or null id is not filtered here.
     */
    @Override
    public void bindCoverSize(AddToDspCallback callback, String widgetId, DspButtonType type) {
        service.bindCoverSize(callback, widgetId, type);
    }

    /**
     * Visibility and enablement are separate delegate queries; a caller needing both makes two
     * calls, each forwarded independently.
     */
    @Override
    public boolean isEntryVisible(Aweme aweme, AddToDspCallback callback, Music music) {
        return service.isEntryVisible(aweme, callback, music);
    }

    @Override
    public boolean isEntryEnabled(Aweme aweme, AddToDspCallback callback, Music music) {
        return service.isEntryEnabled(aweme, callback, music);
    }

    @Override
    public void refreshDspState(Music music) {
        service.refreshDspState(music);
    }

    /**
     * Arguments are matched by position, not by name, so the boolean is the delegate's first
     * argument whatever it is called here.
     */
    @Override
    public void logDspEvent(boolean width, LogData type) {
        service.logDspEvent(width, type);
    }

    /**
     * The two int values and the Intent are forwarded untouched, and the Function0 is not invoked
     * here; whether it runs is up to the delegate.
     */
    @Override
    public boolean handleActivityResult(HostActivity state, Fragment data, int left, int top, Intent right, Function0 bottom) {
        return service.handleActivityResult(state, data, left, top, right, bottom);
    }

    /**
     * The wildcard list is passed as the same reference; the proxy does not copy or inspect it, so
     * an empty list reaches the delegate as is.
     */
    @Override
    public void showPlatformList(AddSongContextData data, List<? extends DspPlatform> receiver) {
        service.showPlatformList(data, receiver);
    }

    @Override
    public boolean isDspAvailable(Aweme nativeLibMonitor, AddToDspCallback nativeLibMonitorConfig, Music unavailableNonHostLibs) {
        return service.isDspAvailable(nativeLibMonitor, nativeLibMonitorConfig, unavailableNonHostLibs);
    }

    /**
     * Returns the delegate's view model object itself, not a wrapper or copy.
     */
    @Override
    public AddSongEntranceViewModel createEntranceViewModel(Music music, AddSongContextData context, LogData callback) {
        return service.createEntranceViewModel(music, context, callback);
    }

    /**
     * Parameterless status queries such as this one are asked of the delegate again on every call;
     * no result is cached in the proxy.
     */
    @Override
    public boolean isDspLinked() {
        return service.isDspLinked();
    }

    @Override
    public boolean isDspEnabled(boolean s) {
        return service.isDspEnabled(s);
    }

    /**
     * The returned platform is whatever the delegate yields, including null; the proxy adds no
     * fallback.
     */
    @Override
    public DspPlatform getPlatformForMusic(Music music) {
        return service.getPlatformForMusic(music);
    }

    @Override
    public void clearDspSession(AddToDspCallback callback) {
        service.clearDspSession(callback);
    }

    @Override
    public String getPlatformName(DspPlatform platform) {
        return service.getPlatformName(platform);
    }

    @Override
    public void bindAlbumInfo(Music music, TT2DspAlbumInfo callback) {
        service.bindAlbumInfo(music, callback);
    }

    @Override
    public DspLinkController buildDspDialogParams(boolean x) {
        return service.buildDspDialogParams(x);
    }

    @Override
    public void updateMusicDsp(Music music) {
        service.updateMusicDsp(music);
    }

    /**
     * The same Pair object is handed back; its Boolean and String parts are not unboxed or checked
     * here, so null parts pass through.
     */
    @Override
    public Pair<Boolean, String> getDspAuthResult() {
        return service.getDspAuthResult();
    }

    /**
     * The song list is forwarded without copying, and an empty list is not short-circuited to
     * false by the proxy.
     */
    @Override
    public boolean containsSongs(List<TT2DSPSongInfo> song) {
        return service.containsSongs(song);
    }

    /**
     * Two AddToDspCallback arguments are passed in their declared order; swapping them at a call
     * site would not be caught here.
     */
    @Override
    public DspOperationResult buildDspRequest(AddToDspCallback callback, AddToDspCallback left, DspPlatform top, Music bottom) {
        return service.buildDspRequest(callback, left, top, bottom);
    }

    /**
     * The Fragment the delegate returns is passed back as is.
     */
    @Override
    public Fragment createSheetFragment(Fragment fragment, AddSongContextData context, DspSheetType type, List<TT2DSPSongInfo> songs) {
        return service.createSheetFragment(fragment, context, type, songs);
    }

    @Override
    public boolean isDspSyncing() {
        return service.isDspSyncing();
    }

    /**
     * The int track is forwarded without range checks, so negative or out-of-range values reach
     * the delegate.
     */
    @Override
    public boolean canAddSongAt(Music music, int track) {
        return service.canAddSongAt(music, track);
    }

    @Override
    public void updateAuthState(AddToDspCallback callback, String source, boolean target) {
        service.updateAuthState(callback, source, target);
    }

    /**
     * Five arguments, three of them Strings, are forwarded by position; the proxy builds no part
     * of the link itself.
     */
    @Override
    public String buildShareLink(String type, String platform, String source, Music music, TT2DspAlbumInfo callback) {
        return service.buildShareLink(type, platform, source, music, callback);
    }

    @Override
    public boolean launchPlatformLogin(HostActivity platform, Fragment fragment, AddSongContextData items, DspPlatform querys) {
        return service.launchPlatformLogin(platform, fragment, items, querys);
    }

    @Override
    public boolean isLoginRequired() {
        return service.isLoginRequired();
    }

    @Override
    public boolean shouldShowAddToDsp(Aweme dialogState, AddToDspCallback callback, Music music) {
        return service.shouldShowAddToDsp(dialogState, callback, music);
    }

    @Override
    public boolean isMusicSupportedOn(DspPlatform permission, Music music) {
        return service.isMusicSupportedOn(permission, music);
    }

    /**
     * Takes a plain Activity, unlike handleActivityResult and launchPlatformLogin, which take
     * HostActivity; the final boolean is forwarded unchanged.
     */
    @Override
    public void openPlatformPage(Activity height, Fragment width, AddSongContextData receiver, DspPlatform receiver2, List<TT2DSPSongInfo> receiver3, boolean receiver4) {
        service.openPlatformPage(height, width, receiver, receiver2, receiver3, receiver4);
    }

    @Override
    public boolean isAwemeEligible(Aweme aweme, AddToDspCallback callback) {
        return service.isAwemeEligible(aweme, callback);
    }

    @Override
    public String getPlatformDeepLink(DspPlatform receiver) {
        return service.getPlatformDeepLink(receiver);
    }

    /**
     * The raw List and both MutableLiveData holders are passed as references, so the delegate can
     * post into holders owned by the caller.
     */
    @Override
    public void observeSyncResult(Fragment token, AddSongContextData source, List items, MutableLiveData currentState, MutableLiveData diagnostics, DspPlatform carrier) {
        service.observeSyncResult(token, source, items, currentState, diagnostics, carrier);
    }

    /**
     * The delegate's FlowSource3 is returned as is; the proxy does not collect or transform it.
     */
    @Override
    public FlowSource3<DspPlatform> getPlatformListFlow() {
        return service.getPlatformListFlow();
    }

    /**
     * The result is a boxed Integer that is never unboxed here, so a null from the delegate
     * reaches the caller as null instead of throwing.
     */
    @Override
    public Integer getPlatformIconRes(DspPlatform platform) {
        return service.getPlatformIconRes(platform);
    }

    @Override
    public DspPlatform resolvePlatform(AddToDspCallback caller) {
        return service.resolvePlatform(caller);
    }

    @Override
    public boolean hasDspCopyright(Aweme aweme, AddToDspCallback callback) {
        return service.hasDspCopyright(aweme, callback);
    }

    /**
     * An empty list is forwarded too, and the answer for it comes from the delegate alone.
     */
    @Override
    public boolean allPlatformsEnabled(List<? extends DspPlatform> platforms) {
        return service.allPlatformsEnabled(platforms);
    }

    @Override
    public DspPlatform findPlatformForAlbum(TT2DspAlbumInfo album) {
        return service.findPlatformForAlbum(album);
    }

    @Override
    public DspPlatformDisplayInfo createDspResult(AddToDspCallback callback, String left) {
        return service.createDspResult(callback, left);
    }

    /**
     * The Function0 and Function1 callbacks are handed over uninvoked; the proxy neither calls
     * them nor tracks how often the delegate does.
     */
    @Override
    public void linkDspAccount(AddSongContextData result, DspLinkType left, DspPlatform top, Function0 bottom, Function1 platform) {
        service.linkDspAccount(result, left, top, bottom, platform);
    }

    @Override
    public void cancelDspRequest(AddToDspCallback result) {
        service.cancelDspRequest(result);
    }

    @Override
    public boolean isDspLoggedIn() {
        return service.isDspLoggedIn();
    }

    @Override
    public void onAddSongClicked(AddSongContextData panel) {
        service.onAddSongClicked(panel);
    }

    /**
     * The continuation is passed through and the delegate's Object result is returned untouched,
     * whatever marker or value it is.
     */
    @Override
    public Object awaitDspReady(SuspendContinuation<? super Unit> callback) {
        return service.awaitDspReady(callback);
    }

    @Override
    public void addMusicToDsp(Music music, AddToDspCallback result) {
        service.addMusicToDsp(music, result);
    }

    /**
     * The returned list is the delegate's own reference, not a copy.
     */
    @Override
    public List<TT2DSPSongInfo> getDspSongInfos(Music music) {
        return service.getDspSongInfos(music);
    }

    @Override
    public boolean isDspConnected() {
        return service.isDspConnected();
    }

    /**
     * Selection among the listed platforms happens entirely in the delegate; an empty or null list
     * is forwarded as is.
     */
    @Override
    public DspPlatform pickPreferredPlatform(List<? extends DspPlatform> left) {
        return service.pickPreferredPlatform(left);
    }

    @Override
    public void showAddSongGuide(AddSongContextData state) {
        service.showAddSongGuide(state);
    }

    /**
     * Nine arguments, including two Function0<Unit> callbacks, are forwarded in the same order;
     * neither callback is run by the proxy.
     */
    @Override
    public void startDspFlow(Activity activity, Fragment fragment, AddSongContextData data, DspPlatform platform, List<String> list, DspAuthMode mode, String source, Function0<Unit> top, Function0<Unit> bottom) {
        service.startDspFlow(activity, fragment, data, platform, list, mode, source, top, bottom);
    }

    /**
     * The boxed Boolean is passed without unboxing, so null stays legal at this layer, while the
     * two primitive booleans cannot be null.
     */
    @Override
    public void submitDspSongRequest(String type, String source, DspPlatform text, Boolean platform, boolean series, DspLinkType dspController, AddSongContextData left, String top, String bottom, List<String> music, boolean album) {
        service.submitDspSongRequest(type, source, text, platform, series, dspController, left, top, bottom, music, album);
    }

    @Override
    public FlowSource3<List<TT2DSPPlatformInfo>> getPlatformInfoFlow() {
        return service.getPlatformInfoFlow();
    }

    @Override
    public void reportDspUsage(ReportData report) {
        service.reportDspUsage(report);
    }

    @Override
    public boolean handleDspResult(HostActivity caller, Fragment image, AddSongContextData result, Music data, DspPlatformDisplayInfo music) {
        return service.handleDspResult(caller, image, result, data, music);
    }

    @Override
    public void updateDspBinding(AddToDspCallback callback, String index, boolean top) {
        service.updateDspBinding(callback, index, top);
    }

    @Override
    public boolean isMusicInDsp(Music music) {
        return service.isMusicInDsp(music);
    }

    @Override
    public String getPlatformAccountName(DspPlatform platform) {
        return service.getPlatformAccountName(platform);
    }

    @Override
    public boolean hasPendingDspSync() {
        return service.hasPendingDspSync();
    }

    /**
     * Saving and verifying are separate forwards; nothing here ties a verify call to an earlier
     * save.
     */
    @Override
    public void saveDspCredential(AddToDspCallback callback, String index) {
        service.saveDspCredential(callback, index);
    }

    @Override
    public boolean verifyDspCredential(AddToDspCallback callback, String index) {
        return service.verifyDspCredential(callback, index);
    }

    /**
     * Returns the delegate's boolean result of the update unchanged.
     */
    @Override
    public boolean setMusicDspEnabled(Music music, boolean platform) {
        return service.setMusicDspEnabled(music, platform);
    }

    /**
     * Four inputs, two of them lists, are forwarded by reference; the returned List<DspPlatform>
     * is the delegate's object.
     */
    @Override
    public List<DspPlatform> buildDspPlaylist(Music album, TT2DspAlbumInfo track, List<TT2DSPSongInfo> tracks, List<? extends DspPlatform> playlistId) {
        return service.buildDspPlaylist(album, track, tracks, playlistId);
    }

    @Override
    public void logDspExposure(LogData id) {
        service.logDspExposure(id);
    }

    @Override
    public DspPlatformDisplayInfo createDspAwemeResult(Aweme result, AddToDspCallback error, Music data) {
        return service.createDspAwemeResult(result, error, data);
    }

    @Override
    public DspPlatform findFirstAvailablePlatform(List<TT2DSPSongInfo> songs) {
        return service.findFirstAvailablePlatform(songs);
    }

    @Override
    public void logPreSaveEvent(PreSaveLogData carrier) {
        service.logPreSaveEvent(carrier);
    }

    /**
     * The Intent is neither read nor copied here before reaching the delegate.
     */
    @Override
    public void onDspIntentReceived(Activity code, Intent value) {
        service.onDspIntentReceived(code, value);
    }

    @Override
    public void logDspClick(LogData receiver) {
        service.logDspClick(receiver);
    }

    @Override
    public DspPlatform getDefaultPlatform() {
        return service.getDefaultPlatform();
    }

    /**
     * Both strings go through unvalidated in their given order, with the callback last.
     */
    @Override
    public void bindDspToken(String expiresAt, String refreshToken, AddToDspCallback left) {
        service.bindDspToken(expiresAt, refreshToken, left);
    }

    /**
     * The two Function0<Unit> callbacks are passed in order, carrier then error, without being
     * invoked.
     */
    @Override
    public void showDspSheet(Fragment receiver, AddSongContextData result, DspSheetType music, List<TT2DSPSongInfo> platform, Function0<Unit> carrier, Function0<Unit> error) {
        service.showDspSheet(receiver, result, music, platform, carrier, error);
    }

    /**
     * Takes no arguments and keeps no state in the proxy, so clearing affects only the delegate.
     */
    @Override
    public void clearDspCache() {
        service.clearDspCache();
    }

    /**
     * Can take a DspOperationResult produced earlier by buildDspRequest; the proxy holds no
     * reference to it between calls.
     */
    @Override
    public void applyDspRequest(AddToDspCallback result, DspOperationResult source) {
        service.applyDspRequest(result, source);
    }

    @Override
    public DspPlatform getPlatformSelectedByUser() {
        return service.getPlatformSelectedByUser();
    }

    /**
     * Returns the delegate's list of bridge method classes unchanged; the proxy registers none of
     * its own.
     */
    @Override
    public List<Class<? extends BaseBridgeMethod6<?, ?>>> provideXBridgetIDLMethodList() {
        return service.provideXBridgetIDLMethodList();
    }

}
