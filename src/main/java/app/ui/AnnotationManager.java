/*
 * Turns the output of the swig annotation parser into Java annotation nodes and keeps them, with
 * the parsed category labels, for lookup. The constructor sends the sticker and locale paths to
 * the parser. refreshAnnotations reparses only when the parser reports that the sticker path
 * changed. Parsing builds the category labels first, then one node per annotation through the
 * factory registered for its UI type. Nodes read categoryTable while they are being built, so the
 * table must be filled before the node loop. refreshAnnotations, setLocalePath, getTags and
 * removeTag do their parser work while holding the manager's own lock.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationCategory;
import com.bytedance.ies.effecteditor.swig.UIAnnotationCategoryPtrVector;
import com.bytedance.ies.effecteditor.swig.UIAnnotationError;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;
import com.bytedance.ies.effecteditor.swig.UIAnnotationParser;
import com.bytedance.ies.effecteditor.swig.UIAnnotationUIType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationManager {
    /**
     * Receives the sticker and locale paths and supplies the tags and the raw annotation and
     * category vectors read by this class.
     */
    public final UIAnnotationParser parser = new UIAnnotationParser();

    /**
     * Returns None and leaves annotations unchanged unless the parser reports a changed sticker
     * path. The flag is read once before taking the lock as a cheap exit, then read again after
     * taking it, before any parse starts.
     */
    public final UIAnnotationErrorCode refreshAnnotations() {
        UIAnnotationErrorCode error;
        // The do/while(false) block exists only so that break can jump to the single return.
        do {
            if (!parser.getStickerPathChanged()) {
                error = UIAnnotationErrorCode.UIAnnotationErrorCode_None;
                break;
            }
            synchronized (this) {
                if (!parser.getStickerPathChanged()) {
                    error = UIAnnotationErrorCode.UIAnnotationErrorCode_None;
                    break;
                }

                UIAnnotationError errorOut = new UIAnnotationError();
                // The array is replaced even when the parse fails; parseAnnotations then returns
                // null and annotations becomes null. The returned code is whatever the parser left
                // in errorOut.
                annotations = parseAnnotations(errorOut);
                error = errorOut.getErrorCode();
            }
        } while (false);
        return error;
    }

    /**
     * Nodes from the last parse. It is null before the first parse, after a failed parse, or when
     * no node was produced. Annotations without a usable factory are absent from it.
     */
    public AnnotationNode<?, ?>[] annotations = null;

    /**
     * Returns null when the parser reports an error, gives no annotations, or no node is produced.
     * categories and categoryTable are cleared first, so any early return leaves both null.
     */
    public final AnnotationNode<?, ?>[] parseAnnotations(UIAnnotationError errorOut) {
        AnnotationNode<?, ?>[] result = null;
        do {//init to an error state
            categories = null;
            categoryTable = null;

            // The annotation vector is fetched once for its size and again to fill an array of
            // that size; the error code in errorOut is checked only after both calls.
            int size = parser.getUIAnnotationVector(errorOut).size();
            UIAnnotationBase[] vec = new UIAnnotationBase[size];
            parser.getUIAnnotationVector(errorOut).toArray(vec);

            if (errorOut.getErrorCode() != UIAnnotationErrorCode.UIAnnotationErrorCode_None) {
                break;
            }

            if (size <= 0) {
                break;
            }

            // Labels are built before any node because each node's constructor looks up its label
            // in categoryTable; an empty category vector leaves both fields null. With duplicate
            // names, categories keeps every label but categoryTable keeps the last one. For
            // example, names [a, b, a] give three labels and a two-key table in which a maps to
            // the label at index 2.
            UIAnnotationCategoryPtrVector categoryVector = parser.getUIAnnotationCategoryVector();
            if (categoryVector.size() > 0) {
                categories = new CategoryLabel[categoryVector.size()];
                categoryTable = new HashMap<String, CategoryLabel>();
                for (int i = 0; i < categoryVector.size(); ++i) {
                    UIAnnotationCategory category = categoryVector.get(i);
                    String tagName = category.getName();
                    category.getIconPath();
                    CategoryLabel label = new CategoryLabel(tagName);
                    categories[i] = label;
                    categoryTable.put(tagName, label);
                }
            }

            ArrayList<AnnotationNode<?, ?>> list = new ArrayList<AnnotationNode<?, ?>>(size);
            // An entry is skipped, never treated as an error, when it is null, when its UI type
            // has no registered factory or a null one, or when the factory returns null. Output
            // keeps parser order, minus those entries.
            for (int i = 0; i < size; ++i) {
                UIAnnotationBase data = vec[i];
                if (data == null) {
                    continue;
                }
                UIAnnotationUIType type = data.getUIType();
                if (AnnotationRegistry.getInstance().factories.containsKey(type)) {
                    AnnotationFactory factory = AnnotationRegistry.getInstance().factories.get(type);
                    if (factory == null) {
                        continue;
                    }
                    AnnotationNode<?, ?> more2 = null;
                    do {
                        AnnotationNode<?, ?> node = factory.create(data, this);
                        if (node == null) {
                            break;
                        }
                        more2 = node;
                        // Asset nodes receive the manager's sticker path. The cast in the second
                        // check holds because AssetItemNode extends AnnotationAssetWrapper, so an
                        // item node passes both checks and is given the same path twice.
                        if (more2 instanceof AnnotationAssetWrapper) {
                            AnnotationAssetWrapper more3 = (AnnotationAssetWrapper) more2;
                            more3.setStickerPath(stickerPath);
                        }
                        if (more2 instanceof AssetItemNode) {
                            AnnotationAssetWrapper more3 = (AnnotationAssetWrapper) more2;
                            more3.setStickerPath(stickerPath);
                        }
                    } while (false);
                    if (more2 != null) {
                        list.add(more2);
                    }
                }
            }

            // When no node is built, this returns null rather than an empty array, the same result
            // as the error paths.
            if (list.size() <= 0) {
                break;
            }

            AnnotationNode<?, ?>[] names = new AnnotationNode<?, ?>[list.size()];
            list.toArray(names);
            result = names;

        } while (false);
        return result;
    }

    /**
     * Filters the current nodes by native UI type and keeps their array order. A node without base
     * counts as Unknown, so asking for Unknown returns those nodes. Returns null, never an empty
     * array, when there are no nodes or no node matches.
     */
    public final AnnotationNode<?, ?>[] getAnnotationsByType(UIAnnotationUIType type) {
        AnnotationNode<?, ?>[] vec = null;
        do {
            if (annotations == null || annotations.length <= 0) {
                break;
            }
            ArrayList<AnnotationNode<?, ?>> list = new ArrayList<AnnotationNode<?, ?>>(annotations.length);
            for (AnnotationNode<?, ?> more : annotations) {
                UIAnnotationUIType current = more.base != null ? more.base.getUIType() : UIAnnotationUIType.UIAnnotationUIType_Unknown;
                if (current == type) {
                    list.add(more);
                }
            }
            if (list.size() <= 0) {
                break;
            }
            AnnotationNode<?, ?>[] names = new AnnotationNode<?, ?>[list.size()];
            list.toArray(names);
            vec = names;
        } while (false);
        return vec;
    }

    public String localePath;

    /**
     * A value equal to the current one, including null when the current one is null, returns
     * without locking or touching the parser. The parser never receives null: after path "a",
     * setLocalePath(null) stores null here and passes "" to the parser.
     */
    public final void setLocalePath(String locale) {
        String origin = localePath;
        if (origin == null ? locale == null : origin.equals(locale)) {
            return;
        }
        synchronized (this) {
            localePath = locale;
            parser.setLocalePath(locale == null ? "" : locale);
        }
    }

    /**
     * Set only by the constructor; parseAnnotations copies it into each asset node it builds.
     */
    public String stickerPath = null;

    /**
     * Copies the parser's tags into a new array while holding the lock, so a removeTag from
     * another thread cannot run between the size read and the copy.
     */
    public final String[] getTags() {
        String[] vec = null;
        synchronized (this) {
            vec = new String[parser.getTags().size()];
            parser.getTags().toArray(vec);
        }
        return vec;
    }
    /**
     * A null tag is ignored; any other tag is removed from the parser under the lock.
     */
    public final void removeTag(String tag) {
        do {
            if (tag == null) {
                break;
            }
            synchronized (this) {
                parser.removeTag(tag);
            }
        } while (false);
    }

    public AnnotationManager() {
    }
    /**
     * stickerPath is still null at this point, so any non-null path is stored and sent to the
     * parser, while a null path leaves both unchanged. The locale then goes through setLocalePath
     * and its equality check.
     */
    public AnnotationManager(String path, String locale) {
        this();
        String origin = stickerPath;
        if (origin == null ? path != null : !origin.equals(path)) {
            synchronized (this) {//线程安全
                stickerPath = path;
                parser.setStickerPath(path == null ? "" : path);
            }
        }
        setLocalePath(locale);
    }

    /**
     * Both are rebuilt on each parse. categories follows the parser's category order, and
     * categoryTable maps each name to its label for node construction.
     */
    public CategoryLabel[] categories = null;
    public Map<String, CategoryLabel> categoryTable = null;

    // registers a factory for each annotation type and injects the native annotation type
    static {
        synchronized (AnnotationManager.class) {
            // This runs once at class initialization, before any manager exists, so the registry
            // already holds these six types when parseAnnotations consults it. An annotation of
            // any other type is skipped.
            AnnotationRegistry.register(UIAnnotationUIType.UIAnnotationUIType_Asset, new AssetFactory());
            com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI.UIAnnotationAsset_injectUIAnnotation();

            AnnotationRegistry.register(UIAnnotationUIType.UIAnnotationUIType_Slider, new SliderFactory());
            com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI.UIAnnotationSlider_injectUIAnnotation();

            AnnotationRegistry.register(UIAnnotationUIType.UIAnnotationUIType_TextInput, new TextInputFactory());
            com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI.UIAnnotationTextInput_injectUIAnnotation();

            AnnotationRegistry.register(UIAnnotationUIType.UIAnnotationUIType_OptionList, new OptionListFactory());
            com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI.UIAnnotationOptionList_injectUIAnnotation();

            AnnotationRegistry.register(UIAnnotationUIType.UIAnnotationUIType_Cache, new CacheFactory());
            com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI.UIAnnotationCache_injectUIAnnotation();

            AnnotationRegistry.register(UIAnnotationUIType.UIAnnotationUIType_AssetItem, new AssetItemFactory());
            com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI.UIAnnotationAssetItem_injectUIAnnotation();
        }
    }

}
