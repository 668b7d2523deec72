/*
 * Holds the shared state of a combined request keyed by string: per-key callbacks, key values,
 * pending and missing key sets and response items, kept in concurrent collections that several
 * threads may touch. Single keys are fetched on executor through fetchKey and subscribeFetch, and
 * errors reach the waiting listener through dispatchError. reset cancels the outstanding request
 * and clears that state so the instance can be reused.
 */
package app.ui

import Y.AdminTaskDispatcher
import app.lambda.KeyedCallable
import app.lambda.KeyedFunction
import android.os.Looper
import com.bytedance.android.live.network.combine.LiveCombineResponse
import com.bytedance.android.live.network.combine.LiveCombineResponseItem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

class LiveCombineRequest<INPUT_DATA> {
    companion object {
        @JvmField
        val INSTANCE = LiveCombineRequest<ProfileCardInput>()
    }

    @Volatile
    var requestCounter = AtomicInteger(0)

    @Volatile
    var retryCounts = ConcurrentHashMap<String, Int>()

    @Volatile
    var currentKey = ""

    @Volatile
    var callbacks = ConcurrentHashMap<String, CombineResultListener>()
    val handler: CombineChunkObserver

    val threadPool: ExecutorService = ViewUtils5.newDefaultExecutor()
    val executor: ExecutorService = ViewUtils5.newPoolExecutor(3)

    val keyValues = ConcurrentHashMap<String, String>()
    val pendingKeys: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val missingKeys: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val responseItems = ConcurrentHashMap<String, LiveCombineResponseItem>()

    val logTag = "LiveCombineReqeust-enter_room"

    init {
        BPEAHandler(Looper.getMainLooper())
    }

    var requestOutcome: RequestOutcome<ApiResponse3<LiveCombineResponse>>? = null
    var disposable: DisposableBag? = null
    var pendingRequests: ConcurrentHashMap<String, CombineRequestSpec<*, INPUT_DATA>>? = null
    var inputData: INPUT_DATA? = null

    var enabled = true

    init {
        // Runs after every property initializer above it, so CombineChunkObserver is handed this
        // with all of those fields already set.
        handler = CombineChunkObserver(this)
    }

    /**
     * Delivers an error to the listener waiting on key at most once, removing it after the call;
     * when no listener is registered for the key, the key is recorded in missingKeys instead.
     */
    fun dispatchError(code: Int, key: String) {
        if (!callbacks.containsKey(key)) {
            missingKeys.add(key)
            return
        }
        val listener = callbacks[key] ?: return
        listener.onError(code)
        callbacks.remove(key)
    }

    fun subscribeFetch(key: String, block: () -> Unit): Observable2 {
        return Observable4.create(CombineFetchSubscriber(this, key))
            .flatMap(KeyedFunction(key, this, 0), false)
            .onErrorResumeNext(CombineErrorHandler(block, this, key))
            .doOnError(LogConsumer(3))
    }

    /**
     * Cancels the outstanding request first, then clears callbacks, both key sets, pending
     * requests, input data and response items and disposes the subscription bag; keyValues, the
     * counters and currentKey are left as they are.
     */
    fun reset() {
        val outcome = requestOutcome
        outcome?.cancel()
        requestOutcome = null
        pendingKeys.clear()
        missingKeys.clear()
        callbacks.clear()
        pendingRequests = null
        inputData = null
        disposable?.dispose()
        disposable = null
        responseItems.clear()
    }

    // Splits the keys into those sharing the chunk key's value and all others.
    fun partitionKeys(list: MutableList<String>, function: Function2<in Set<String>, in Set<String>, Unit>) {
        val allKeys = list
        // This removes the chunk key from the caller's own list, so it lands in neither set.
        allKeys.remove(CHUNK_KEY)
        val chunkKeyValue = keyValues[CHUNK_KEY]
        if (chunkKeyValue.isNullOrEmpty()) {
            function.invoke(LinkedHashSet<String>(), allKeys.toSet())
        } else {
            val boxedKeys = LinkedHashSet<String>()
            val testKeys = LinkedHashSet<String>()
            for (key in allKeys) {
                val value = keyValues[key]
                // Example: with chunk value "a", keys k1="a", k2="b" and k3 unset, k1 goes to the
                // first set and k2 and k3 to the second; with no chunk value, every key goes to
                // the second set.
                if (!value.isNullOrEmpty() && value == chunkKeyValue) {
                    boxedKeys.add(key)
                } else {
                    testKeys.add(key)
                }
            }
            function.invoke(boxedKeys, testKeys)
        }
    }

    /**
     * Runs the keyed call on executor and delivers its result there as well; the subscription
     * joins disposable only when one is set, and reset disposes that bag.
     */
    fun fetchKey(key: String) {
        val call = ApiCall2.fromCallable(KeyedCallable(this, key, 2))
        val subscription = call.subscribeOn(ExecutorScheduler(executor))
            .observeOn(ExecutorScheduler(executor))
            .subscribe(CombineResolveTrace.INSTANCE, AdminTaskDispatcher(this, key, 3))
        disposable?.add(subscription)
    }
}

private const val CHUNK_KEY = "/webcast/room/enter/chunk/"
