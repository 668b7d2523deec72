/*
 * Builds and looks up cache keys for async task results kept in a Keva repository. genCacheKey
 * walks from the task's editor model to the slot whose UUID matches the task ID, then to that
 * slot's segment resource path. It hashes the file at the resolved absolute path, then hashes that
 * file hash together with the cache tag and creation ID. getCachedPath reads the stored path for a
 * key and returns it only when the file still exists.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput;

import unnamed.NleSlotFinder;

public final class AsyncTaskCacheKeys {
    /**
     * Shared repository mapping a cache key to a stored output path; getCachedPath only reads from
     * it.
     */
    public static final Keva cacheRepo = Keva.getRepo("repo_creation_async_task");

    /**
     * Returns null as soon as any link in the editor, model, slot, segment, resource or path chain
     * is missing.
     */
    public static String genCacheKey(I2VTaskInput taskInput) {
        if (taskInput == null) {
            return null;
        }
        NLEEditor editor = taskInput.editor;
        if (editor != null) {
            NLEModel model = editor.LJIIIIZZ();
            if (model != null) {
                NLETrackSlot slot = NleSlotFinder.findSlotByUuid(model, taskInput.taskId);
                if (slot != null) {
                    // A slot with photo magic applied yields no key here, even when its resource
                    // path is available.
                    if (AigcSlotFlags.isPhotoMagicApplied(slot)) {
                        return null;
                    }
                    NLESegment segment = slot.LJIJJLI();
                    if (segment != null) {
                        NLEResourceNode resourceNode = segment.LIZIZ();
                        if (resourceNode != null) {
                            String resourcePath = resourceNode.LIZJ();
                            if (resourcePath != null) {
                                // The raw resource path is parsed as a URI and resolved against
                                // the app context, so the hash is taken of the real file.
                                String absPath = UriResolver.resolve(ServiceLocator30.appContext, UriProtector.parse(resourcePath));
                                String fileHash = HashUtils4.hashOfFile(new LocalFile(absPath));
                                String cacheTag = taskInput.cacheTag;
                                AigcLogger.log(StringBuilderCache.release(StringBuilderCache.acquire().append("genCacheKey: ").append(resourcePath).append(", ")
                                        .append(absPath).append(' ').append(fileHash).append(' ').append(cacheTag).append(' ')
                                        .append(taskInput.editModel)));
                                // The parts are joined with no separator: fileHash "a1", tag "t"
                                // and creation ID "c" hash the string "a1tc". The same file with
                                // another tag or creation therefore gets another key.
                                return HashUtils4.hashString(StringBuilderCache.release(StringBuilderCache.acquire().append(fileHash).append(cacheTag)
                                        .append(taskInput.editModel.getCreationId())));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String getCachedPath(String key) {
        if (key == null) {
            return null;
        }
        String path = cacheRepo.getString(key, null);
        // An empty stored path is treated the same as a missing entry.
        if (path == null || path.length() == 0) {
            return null;
        }
        // An entry whose file has been deleted returns null, not a path to a missing file.
        return new LocalFile(path).exists() ? path : null;
    }
}
