/*
 * Starts a combined request with the given input. It stores the input on the LiveCombineRequest
 * and gathers every registered spec's key plus a fixed chunk key. While the request is enabled it
 * fetches all of these keys; otherwise it fetches only those missing from keyValues. Those keys
 * are fetched on the main scheduler, merged into one list and passed on together with a
 * CombineChunkHandler. When no key needs fetching, requestChunks is called directly.
 */
package app.ui;

import lambdas.CombineKeyCallable;
import Y.DispatchConsumer;
import Y.UserActionCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public final class CombineStartTask<V> implements Callable {
    public final Map<String, Object> extraParams;
    public final Object input;
    public final LiveCombineRequest<Object> request;
    public final String requestKey;

    public CombineStartTask(LiveCombineRequest request, ProfileCardInput input, String requestKey, Map extraParams) {
        this.request = request;
        this.input = input;
        this.requestKey = requestKey;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("LiveCombineReqeust@92d7.start$3");
        // CombineChunkHandler later builds each sub-request's params and body from inputData.
        this.request.inputData = this.input;
        ConcurrentHashMap<String, CombineRequestSpec<Object, Object>> combineRequestSpecs = this.request.combineRequestSpecs;
        // An empty spec map means there is nothing to combine
        if (combineRequestSpecs == null || !combineRequestSpecs.isEmpty()) {
            ConcurrentHashMap<String, CombineRequestSpec<Object, Object>> currentSpecs = this.request.combineRequestSpecs;
            // A null map also stops here, so only a non-empty map reaches the key gathering.
            if (currentSpecs != null) {
                Collection<CombineRequestSpec<Object, Object>> specs = currentSpecs.values();
                if (specs != null) {
                    ArrayList<String> specKeys = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(specs, 10));
                    for (CombineRequestSpec<Object, Object> spec : specs) {
                        specKeys.add(spec.getKey());
                    }
                    ArrayList<String> chunkKeys = new ArrayList<>(specKeys);
                    if (!chunkKeys.isEmpty()) {
                        // The fixed chunk key is appended only after at least one spec key, so it
                        // is never fetched alone.
                        chunkKeys.add("/webcast/room/enter/chunk/");
                        LiveCombineRequest<Object> liveCombineRequest = this.request;
                        CombineChunkHandler combineChunkHandler = new CombineChunkHandler(liveCombineRequest, this.requestKey, this.extraParams);
                        ArrayList<String> keysToFetch = new ArrayList<>();
                        // CombineChunkHandler clears enabled, so after the first split only
                        // unresolved keys are fetched again. Example: with keys [a, b, chunk] and
                        // a and chunk in keyValues, only [b] is fetched.
                        if (liveCombineRequest.enabled) {
                            keysToFetch.addAll(chunkKeys);
                        } else {
                            ArrayList<String> unresolvedKeys = new ArrayList<>();
                            for (String key : chunkKeys) {
                                if (!liveCombineRequest.keyValues.containsKey(key)) {
                                    unresolvedKeys.add(key);
                                }
                            }
                            keysToFetch.addAll(unresolvedKeys);
                        }
                        if (!keysToFetch.isEmpty()) {
                            ArrayList keyFetches = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(keysToFetch, 10));
                            for (String key : keysToFetch) {
                                // Each key is resolved by its own CombineKeyCallable, subscribed
                                // on the main scheduler and mapped by a KeyOnlyMapper for that
                                // key.
                                keyFetches.add(ApiObservable.fromCallable(new CombineKeyCallable(liveCombineRequest, key, 1)).map(new KeyOnlyMapper<>(key))
                                        .toObservable().subscribeOn(MainScheduler.get()));
                            }
                            // The merged results are collected into one list and observed on the
                            // main scheduler. On success DispatchConsumer gets chunkKeys and the
                            // handler; on error UserActionCallback gets keysToFetch, chunkKeys and
                            // the handler.
                            Disposable disposable = Observable4.merge(keyFetches).toList().map(IterableToListMapper.INSTANCE).observeOn(MainScheduler.get())
                                    .subscribe(new DispatchConsumer(combineChunkHandler, liveCombineRequest, chunkKeys, 10),
                                    new UserActionCallback(liveCombineRequest, keysToFetch, chunkKeys, combineChunkHandler, 3));
                            DisposableBag disposableBag = liveCombineRequest.disposable;
                            // The subscription is tracked only when the request has a disposable
                            // bag.
                            if (disposableBag != null) {
                                disposableBag.add(disposable);
                            }
                        } else {
                            // With every key already resolved, chunking goes ahead without any
                            // fetch.
                            liveCombineRequest.requestChunks(chunkKeys, combineChunkHandler);
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveCombineReqeust@92d7.start$3");
        return unit;
    }
}
