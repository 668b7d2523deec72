/*
 * Serves the load-more-videos bridge call. It reads the channel from the bridge SDK context, then
 * looks up the live SearchPatchState for the call's session id and picks one of three outcomes. A
 * non-empty requestTag on that state is returned at once. A valid token type hands the work to
 * SearchLoadMoreUtil. Anything else runs loadMoreSearchVideo off the calling thread with an
 * observer that completes the block. Missing params, a missing live request, or an exception while
 * setting up the request all end in callFailure with code -1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.search.lynx.xsearch.config.SearchEcomDecouplingChannelSettings;
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew;

import unnamed.ByteFrameBuffer;

/**
 * Bridge handler for loading more search videos. Channels enabled for ecom decoupling use
 * a SearchPatchHolder per call with the ecom callbacks. All other channels use a
 * SearchPatchSession per call with HorizontalDataAppender and PatchSessionObserver. Both paths
 * follow the same steps.
 */
public final class LoadMoreSearchVideoHandler extends ByteFrameBuffer {
    public final SearchPatchSession patchSession = new SearchPatchSession();
    public final SearchPatchHolder ecomState = new SearchPatchHolder();

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext2 bridgeContext) {
        ByteFrameBuffer.Request callParams = (ByteFrameBuffer.Request) model;

        // IBridgeSdkContext may be null. In that case no config is found, and so no channel.
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        BridgeConfig2 bridgeConfig = null;

        if (bridgeSdkContext != null) {
            BridgeContextWrapper bridgeContextWrapper = bridgeSdkContext.getWrapper();
            if (bridgeContextWrapper != null) {
                bridgeConfig = bridgeContextWrapper.info.config;
            }
        }
        String name = getName();

        // A missing config or resourceRequest leaves channelId null, which routes the call to the
        // non-ecom path.
        String channelId = bridgeConfig != null && bridgeConfig.resourceRequest != null ? bridgeConfig.resourceRequest.channel : null;

        StringBuilderPool.release(StringBuilderPool.obtain().append("name: ").append(name).append(" channel: ").append(channelId));

        // Only a non-null channel that SearchEcomDecouplingChannelSettings enables takes the ecom
        // branch.
        boolean isEcomChannel = channelId != null && SearchEcomDecouplingChannelSettings.isChannelEnabled(channelId);
        if (isEcomChannel) {
            SearchPatchHolder holder = new SearchPatchHolder();

            // The session ID arrives as a string. The live request found for it is stored as
            // patchState on this call's own holder, which this call's callbacks read when they
            // complete.
            int sessionId = CastIntegerProtector.parseInt(callParams.getSessionId());
            holder.patchState = LiveRequestManager.instance.getRequest(sessionId);

            ByteFrameBuffer.Params requestParams = callParams.getParams();
            // Without params, or without a live request for the session, the call fails with
            // "params null" and code -1; the same message is used for either cause.
            if (requestParams != null && holder.patchState != null) {
                try {

                    // api
                    SearchApiNew.RealApi api = SearchApiNew.getRealApi();

                    // params
                    String searchId = requestParams.getSearchId();
                    // Null request fields are sent as empty strings. ecomApiVersion is the one
                    // string passed through as is, possibly null.
                    if (searchId == null) searchId = "";
                    String keyword = requestParams.getQuery();
                    if (keyword == null) keyword = "";
                    String backTrace = requestParams.getBacktrace();
                    if (backTrace == null) backTrace = "";
                    String logId = requestParams.getLogId();
                    if (logId == null) logId = "";
                    // token_type
                    String tokenType = requestParams.getTokenType();
                    if (tokenType == null) tokenType = "";

                    Number cursor = requestParams.getCursor();
                    // A missing cursor becomes 0. Otherwise longValue truncates it, so a cursor of
                    // 12.7 is sent as 12.
                    long token = (cursor == null ? Integer.valueOf(0) : cursor).longValue();

                    String searchResultId = requestParams.getSearchResultId();
                    if (searchResultId == null) searchResultId = "";

                    BridgeSdkContext ctx = IBridgeSdkContext;

                    String containerID = ctx != null ? ctx.getContainerID() : null;
                    // The response model is created for this container id, which is null when
                    // there is no SDK context. It is used only by the cached reply and by the
                    // observer.
                    ByteFrameBuffer.Response response = (ByteFrameBuffer.Response) ModelFactory.create(ByteFrameBuffer.Response.class, containerID);
                    String ecomApiVersion = requestParams.getEcomApiVersion();

                    // patch 已有数据时直接返回（originType 为 52 的 patch 除外）
                    SearchPatchState patchState = holder.patchState;
                    // LoadMoreResultCallback writes requestTag after a merge. Example: a tag "t1"
                    // on a patch of any origin type other than 52 answers with data "t1" at once,
                    // while the same tag on an origin-52 patch falls through to a new request.
                    if (patchState != null && patchState.requestTag != null && patchState.requestTag.length() != 0) {
                        patchState = holder.patchState;
                        DynamicPatch patch;
                        if (patchState == null || (patch = patchState.patch) == null || patch.getOriginType() != 52) {
                            String cachedData = "";
                            SearchPatchState latestState = holder.patchState;
                            if (latestState != null) {
                                String requestTag = latestState.requestTag;
                                if (requestTag != null) {
                                    cachedData = requestTag;
                                }
                            }

                            response.setData(cachedData);
                            block.onSuccess(response, "");
                            return;
                        }
                    }

                    // A valid token type skips the direct API call. SearchLoadMoreUtil loads the
                    // page, and LoadMoreResultCallback merges it into this holder's state. The
                    // block is handed along uncompleted.
                    if (SearchLoadMoreUtil.isTokenValid(tokenType)) {
                        SearchLoadMoreUtil.instance.loadMore(
                                IBridgeSdkContext,
                                requestParams,
                                block,
                                new LoadMoreResultCallback(holder, ecomApiVersion, tokenType, searchResultId)
                        );
                        return;
                    }

                    // 搜索请求
                    ApiObservable.wrap(api.loadMoreSearchVideo(
                            ecomApiVersion, searchId, keyword, backTrace, logId, tokenType, token, null))
                            .subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
                            .subscribe(new PatchHolderObserver(holder, block, response, ecomApiVersion, tokenType, searchResultId));
                    // handle returns without waiting for the reply. PatchHolderObserver, given the
                    // holder, the response and the request fields, completes the block on the
                    // scheduler from MainScheduler.
                    return;

                } catch (Exception e) {
                    // Exceptions thrown while building or starting the request are logged and
                    // reported with their message, or an empty one, under code -1. Parsing the
                    // session id happens outside this try.
                    ErrorLogger.logError("LoadMoreSearchVideoList", e);
                    String message = e.getMessage();
                    BridgeCallbacks.callFailure(block, -1, message != null ? message : "", null, 4);
                }

            } else {
                BridgeCallbacks.callFailure(block, -1, "params null", null, 4);
            }
            // Keeps the ecom branch from also running the non-ecom path below.
            return;
        }

        // Non-ecom path. Its state lives in a SearchPatchSession for this call only, so no two
        // calls share a pending request.
        SearchPatchSession mSession = new SearchPatchSession();

        // Same lookup as the ecom path: the session id string is parsed, and the live request for
        // it becomes this session's patchState.
        int sessionID = CastIntegerProtector.parseInt(callParams.getSessionId());
        mSession.patchState = LiveRequestManager.instance.getRequest(sessionID);

        ByteFrameBuffer.Params params3 = callParams.getParams();
        // A null params object or a missing live request falls through to the "params null"
        // failure at the end of the method.
        if (params3 != null && mSession.patchState != null) {
            try {

                // api
                SearchApiNew.RealApi api = SearchApiNew.getRealApi();

                // params
                String searchId = params3.getSearchId();
                if (searchId == null) {
                    searchId = "";
                }

                String keyword = params3.getQuery();
                if (keyword == null) {
                    keyword = "";
                }

                String backTrace = params3.getBacktrace();
                if (backTrace == null) {
                    backTrace = "";
                }

                String logId = params3.getLogId();
                if (logId == null) {
                    logId = "";
                }

                // token_type
                String token_type = params3.getTokenType();
                if (token_type == null) {
                    token_type = "";
                }

                Number cursor = params3.getCursor();
                // As on the ecom path, a null cursor becomes 0 and longValue truncates a
                // fractional one.
                long token = (cursor == null ? Integer.valueOf(0) : cursor).longValue();

                String searchResultId = params3.getSearchResultId();
                if (searchResultId == null) {
                    searchResultId = "";
                }

                BridgeSdkContext context = IBridgeSdkContext;

                String containerID;
                if (context != null) {
                    containerID = context.getContainerID();
                } else {
                    containerID = null;
                }

                ByteFrameBuffer.Response response3 = (ByteFrameBuffer.Response) ModelFactory.create(ByteFrameBuffer.Response.class, containerID);
                // Passed through unchecked. HorizontalDataAppender and PatchSessionObserver
                // receive it as is.
                String apiVersion = params3.getEcomApiVersion();

                // patch 已有数据时直接返回（originType 为 52 的 patch 除外）
                SearchPatchState patchState = mSession.patchState;
                // Same shortcut as the ecom path, but reading this session's patchState instead of
                // a holder's.
                if (patchState != null && patchState.requestTag != null && patchState.requestTag.length() != 0) {
                    patchState = mSession.patchState;
                    DynamicPatch patch;
                    if (patchState == null || (patch = patchState.patch) == null || patch.getOriginType() != 52) {

                        String cachedData = "";
                        SearchPatchState latestState = mSession.patchState;
                        if (latestState != null) {
                            String requestTag = latestState.requestTag;
                            if (requestTag != null) {
                                cachedData = requestTag;
                            }
                        }

                        response3.setData(cachedData);
                        block.onSuccess(response3, "");
                        return;
                    }
                }

                // HorizontalDataAppender receives the session, API version, token type and search
                // result id, and the block is passed on to SearchLoadMoreUtil.
                if (SearchLoadMoreUtil.isTokenValid(token_type)) {
                    SearchLoadMoreUtil.instance.loadMore(
                            IBridgeSdkContext,
                            params3,
                            block,
                            new HorizontalDataAppender(mSession, apiVersion, token_type, searchResultId)
                    );

                    return;
                }

                // 搜索请求
                ApiObservable.wrap(api.loadMoreSearchVideo(
                        apiVersion, searchId, keyword, backTrace, logId, token_type, token, null))
                        .subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
                        .subscribe(new PatchSessionObserver(mSession, block, response3, apiVersion, token_type, searchResultId));
                // As on the ecom path, handle returns without waiting, and PatchSessionObserver
                // completes the block.
                return;

            } catch (Exception e) {
                ErrorLogger.logError("LoadMoreSearchVideoList", e);
                String errorMessage = e.getMessage();
                if (errorMessage == null) {
                    errorMessage = "";
                }

                BridgeCallbacks.callFailure(block, -1, errorMessage, null, 4);
                // This catch returns on its own. Without that, it would fall into the "params
                // null" failure below and complete the block a second time.
                return;
            }
        }

        // Reached only when params or the live request is missing.
        BridgeCallbacks.callFailure(block, -1, "params null", null, 4);
    }
}
