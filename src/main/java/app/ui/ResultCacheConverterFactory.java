/*
 * Lazily created singleton Retrofit factory that decodes ObservableRequest<T> responses, where T
 * is a plain class, using Gson. It picks a lazy JSON converter for two search models matched by
 * name (one only while a setting is on), a string converter for String, and a standard JSON
 * converter otherwise; request bodies are left to other factories. It also keeps ValueObserver2
 * subjects per key, held strongly or weakly according to weakMode. dispatchResult delivers a
 * result to the subject for a key and removes that entry.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Retrofit converter factory for {@link ObservableRequest} chunk bundles
 * with a plain class element type; chooses a JSON body converter based on
 * that type. Also keeps {@link ValueObserver2} instances by key, strongly
 * or weakly, and passes results to them.
 */
public final class ResultCacheConverterFactory extends BaseConverterFactory {
    /**
     * Assigned only through the synchronized getInstance, which builds it with a default Gson.
     */
    public static ResultCacheConverterFactory instance;

    /**
     * Weakly held observers that have been collected show up here; putSubject drains the queue to
     * drop their map entries.
     */
    public final ReferenceQueue<ValueObserver2<?>> refQueue = new ReferenceQueue<>();
    public final Gson gson;
    public final Map<String, ValueObserver2> strongSubjects = new ConcurrentHashMap<>();
    public final Map<String, SubjectWeakRef> weakSubjects = new ConcurrentHashMap<>();
    public boolean dispatchFlag = false;
    public boolean pendingFlag = false;
    /**
     * Chooses which map putSubject and dispatchResult use; entries stored under one mode are not
     * seen in the other.
     */
    public boolean weakMode = false;

    public ResultCacheConverterFactory(Gson gson2) {
        if (gson2 == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson2;
    }

    public static synchronized ResultCacheConverterFactory getInstance() {
        if (instance == null) {
            instance = new ResultCacheConverterFactory(new Gson());
        }
        return instance;
    }

    @Override
    public final BodyConverter<?, TypedOutput> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null leaves request-body conversion to other factories.
        return null;
    }

    @Override
    public final BodyConverter<TypedInput, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType)) return null;
        ParameterizedType pt = (ParameterizedType) type;
        Type raw = pt.getRawType();
        if (!(raw instanceof Class)) return null;
        if (!ObservableRequest.class.isAssignableFrom((Class) raw)) return null;
        Type[] args = pt.getActualTypeArguments();
        if (args.length != 1) {
            throw new RuntimeException("ChunkBundle should have one generic type.");
        }
        Type elem = args[0];
        // Parameterized WireResponse elements are left to ChunkBundleConverterFactory.
        if (elem instanceof ParameterizedType && ((ParameterizedType) elem).getRawType() == WireResponse.class) {
            return null;
        }
        // Parameterized or wildcard element types other than WireResponse are also declined.
        if (!(elem instanceof Class)) return null;
        // The adapter is looked up before the class checks, even though the String case does not
        // use it.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(elem));
        Class elemClass = (Class) elem;
        // Matched by fully qualified name; the two lazy converters differ in their two boolean
        // flags.
        if (elemClass.getName().equals("com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse")) {
            return new LazyJsonResponseConverter<>(gson, adapter, false, true);
        }
        if (ToggleActive.isSettingOn()
                && elemClass.getName().equals("com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList")) {
            return new LazyJsonResponseConverter<>(gson, adapter, true, false);
        }
        if (elemClass.getName().equals(String.class.getName())) {
            return new PlainStringResponseConverter<>();
        }
        return new JsonResponseConverter<>(gson, adapter);
    }

    public final void putSubject(String key, ValueObserver2 subject) {
        // Null or empty keys are ignored, both here and in dispatchResult.
        if (TextUtils.isEmpty(key)) return;
        if (!weakMode) {
            strongSubjects.put(key, subject);
            return;
        }
        Reference ref;
        // Drains collected references first, removing each one's key from the weak map.
        while ((ref = refQueue.poll()) != null) {
            weakSubjects.remove(((SubjectWeakRef) ref).cacheKey);
        }
        // A new put replaces any existing entry for the same key.
        weakSubjects.put(key, new SubjectWeakRef(key, subject, refQueue));
    }

    public final void dispatchResult(Object liveData, String key) {
        if (TextUtils.isEmpty(key)) return;
        if (!weakMode) {
            ValueObserver2 observer = strongSubjects.get(key);
            if (observer == null) return;
            // In strong mode the observer is notified and then removed, so a second dispatch for
            // the same key does nothing.
            observer.onNext(liveData);
            strongSubjects.remove(key);
            return;
        }
        // In weak mode the entry is removed first; if its observer has already been collected, the
        // result is dropped.
        SubjectWeakRef ref = weakSubjects.remove(key);
        if (ref == null) return;
        ValueObserver2 observer = ref.get();
        if (observer != null) {
            observer.onNext(liveData);
        }
    }
}
