/*
 * Carries the state of one image edit session as a mutable data class: original, edited and
 * current paths, edit lists, an Aweme, session fields and AI-generation details. Every property is
 * a var, so the generated equals and hashCode follow the current contents; changing a property
 * while the object is a key in a hash-based set or map breaks lookup. Because it is Serializable,
 * Java serialization succeeds only if each non-null property value is itself serializable at
 * runtime.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import java.io.Serializable

data class ImageEditModel2(
    var imageOriginalPath: CommentImageModel?,
    var imageEditPath: String?,
    var currentPath: String?,
    var videoPublishEditModel: VideoPublishEditModel,
    var isOnlyCrop: Boolean,
    var editList: Set<String>,
    var sessionEditList: Set<String>,
    var aweme: Aweme?,
    var enterFrom: String?,
    var sessionId: String?,
    var createByAi: Boolean,
    var imageAiPath: String?,
    var imageAiHeight: Int,
    var imageAiWidth: Int,
    var imageAIChatGenNode: AIChatGenNode?,
    var isFromInternalImagePage: Boolean
) : Serializable {

    /**
     * Prints all sixteen properties, expanding nested objects through their own toString.
     */
    override fun toString(): String =
        "ImageEditModel(imageOriginalPath=$imageOriginalPath, imageEditPath=$imageEditPath, " +
            "currentPath=$currentPath, videoPublishEditModel=$videoPublishEditModel, isOnlyCrop=$isOnlyCrop, " +
            "editList=$editList, sessionEditList=$sessionEditList, aweme=$aweme, enterFrom=$enterFrom, " +
            "sessionId=$sessionId, createByAi=$createByAi, imageAiPath=$imageAiPath, " +
            "imageAiHeight=$imageAiHeight, imageAiWidth=$imageAiWidth, " +
            "imageAIChatGenNode=$imageAIChatGenNode, isFromInternalImagePage=$isFromInternalImagePage)"
}
