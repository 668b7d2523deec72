/*
 * Holds the mutable settings that decide how an avatar binds its image, sizes itself, draws its
 * border, reacts to presses and clicks, and extends image requests. Callers fill in or overwrite
 * fields on an instance; AvatarConfigDefaults.applyDefaults is one such step and rewrites two of
 * them. equals and hashCode cover the same full field set, so two configs match only when every
 * setting matches, including listener and lambda references. Because every field is a var,
 * changing a field changes the hash, so a config that is already used as a map key or set element
 * can no longer be found after it is edited.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 头像基础配置
 * 用于配置头像的自动绑定行为和样式属性
 */
class AvatarBaseConfig {

    /** 生命周期所有者 */
    var lifecycleOwner: LifecycleOwner? = null

    /** 是否自动绑定头像图片 */
    var autoBindAvatarImage = true

    /** 自动绑定图片时的尺寸选择策略 */
    var autoBindImageSizeStrategy: AvatarImageSizeStrategy? = AvatarImageSizeStrategy.THUMB_MEDIUM_LARGE

    /** 自动绑定图片时的类型选择策略 */
    var autoBindImageTypeStrategy: AvatarBinder? = DefaultAvatarBinder()

    /** 是否根据头像大小自动调整节点尺寸 */
    var autoAdjustNodeSizeWithSize = false

    /** 头像尺寸（dp） */
    var avatarSizeDp: Int? = null

    /** 容器尺寸（dp） */
    var containerSizeDp: Int? = null

    /** 是否显示边框 */
    var showBorder = true

    /** 是否需要下沉反馈 */
    var requirePress = true

    /** 是否处于深色模式 */
    var isDarkMode = false

    /** 头像图片加载回调 */
    var avatarLoadListener: AvatarLoadCallback? = null

    /** 社交头像基础配置 */
    var socialAvatarBaseConfig: SocialAvatarBaseConfig? = null

    /** 是否委托UI的点击事件 */
    var needDelegateClick: Boolean? = true

    /** 默认点击事件 */
    var defaultClickListener: ((View) -> Unit)? = null

    /** 是否禁用双击手势探测 */
    var disableDoubleTouchDetection: Boolean? = true

    /** Lighten 图片请求的扩展配置 */
    var lightenExtLogic: ((LightenImageRequestBuilder) -> Unit)? = null

    /** 扩展头像处理器 */
    var extAvatarExecutors: List<AvatarExecutor>? = null

    /** 同一用户变更时是否检查头像选择 */
    var checkAvatarChoiceWhenChangeOnSameUser = false

    /** 头像图片绑定拦截器 */
    var imageBindInterceptor: (() -> Pair<Boolean, ImageUrlModel?>)? = null

    /** 是否来自群聊 */
    var isFromGroupChat = false

    /** 是否避免重复更新 */
    var avoidRedundantUpdate = false

    /**
     * Compares each field in turn and returns false at the first mismatch, so the order of checks
     * only affects speed, not the result.
     */
    override fun equals(other: Any?): Boolean {
        // A config always equals itself, even when it holds lambdas whose own equality would
        // otherwise be uncertain.
        if (this === other) return true
        // Subclasses and other types never match; null also falls through here and returns false.
        if (other !is AvatarBaseConfig) return false
        if (lifecycleOwner != other.lifecycleOwner) return false
        if (autoBindAvatarImage != other.autoBindAvatarImage) return false
        if (autoBindImageSizeStrategy != other.autoBindImageSizeStrategy) return false
        if (autoBindImageTypeStrategy != other.autoBindImageTypeStrategy) return false
        if (autoAdjustNodeSizeWithSize != other.autoAdjustNodeSizeWithSize) return false
        if (avatarSizeDp != other.avatarSizeDp) return false
        if (containerSizeDp != other.containerSizeDp) return false
        if (showBorder != other.showBorder) return false
        if (requirePress != other.requirePress) return false
        if (isDarkMode != other.isDarkMode) return false
        if (avatarLoadListener != other.avatarLoadListener) return false
        if (socialAvatarBaseConfig != other.socialAvatarBaseConfig) return false
        if (needDelegateClick != other.needDelegateClick) return false
        // Function values are compared with their own equals, which for ordinary lambdas is
        // reference identity, so two separately written but identical click handlers make the
        // configs unequal.
        if (defaultClickListener != other.defaultClickListener) return false
        if (disableDoubleTouchDetection != other.disableDoubleTouchDetection) return false
        if (lightenExtLogic != other.lightenExtLogic) return false
        // List equality compares elements in order, so the same executors in a different order do
        // not match.
        if (extAvatarExecutors != other.extAvatarExecutors) return false
        if (checkAvatarChoiceWhenChangeOnSameUser != other.checkAvatarChoiceWhenChangeOnSameUser) return false
        if (imageBindInterceptor != other.imageBindInterceptor) return false
        if (isFromGroupChat != other.isFromGroupChat) return false
        // Last field check; reaching here means all earlier fields matched.
        return avoidRedundantUpdate == other.avoidRedundantUpdate
    }

    /**
     * Combines every field compared in equals, so equal configs always hash equally; each nullable
     * field contributes 0 when null.
     */
    override fun hashCode(): Int {
        var result = lifecycleOwner?.hashCode() ?: 0
        // Example: with lifecycleOwner null and autoBindAvatarImage true, result becomes 0 * 31 +
        // 1231 = 1231, since Boolean true hashes to 1231 and false to 1237.
        result = result * 31 + autoBindAvatarImage.hashCode()
        result = result * 31 + (autoBindImageSizeStrategy?.hashCode() ?: 0)
        result = result * 31 + (autoBindImageTypeStrategy?.hashCode() ?: 0)
        result = result * 31 + autoAdjustNodeSizeWithSize.hashCode()
        result = result * 31 + (avatarSizeDp?.hashCode() ?: 0)
        result = result * 31 + (containerSizeDp?.hashCode() ?: 0)
        result = result * 31 + showBorder.hashCode()
        result = result * 31 + requirePress.hashCode()
        result = result * 31 + isDarkMode.hashCode()
        result = result * 31 + (avatarLoadListener?.hashCode() ?: 0)
        result = result * 31 + (socialAvatarBaseConfig?.hashCode() ?: 0)
        result = result * 31 + (needDelegateClick?.hashCode() ?: 0)
        result = result * 31 + (defaultClickListener?.hashCode() ?: 0)
        result = result * 31 + (disableDoubleTouchDetection?.hashCode() ?: 0)
        result = result * 31 + (lightenExtLogic?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow without error, so large intermediate values are
        // expected and harmless for hashing.
        result = result * 31 + (extAvatarExecutors?.hashCode() ?: 0)
        result = result * 31 + checkAvatarChoiceWhenChangeOnSameUser.hashCode()
        result = result * 31 + (imageBindInterceptor?.hashCode() ?: 0)
        result = result * 31 + isFromGroupChat.hashCode()
        result = result * 31 + avoidRedundantUpdate.hashCode()
        return result
    }

    /**
     * Prints every field; listeners and lambdas appear in their default object form, not as
     * readable descriptions.
     */
    override fun toString(): String {
        return "AvatarBaseConfig(lifecycleOwner=$lifecycleOwner, autoBindAvatarImage=$autoBindAvatarImage" +
            ", autoBindImageSizeStrategy=$autoBindImageSizeStrategy, autoBindImageTypeStrategy=$autoBindImageTypeStrategy" +
            ", autoAdjustNodeSizeWithSize=$autoAdjustNodeSizeWithSize, avatarSizeDp=$avatarSizeDp, containerSizeDp=$containerSizeDp" +
            ", showBorder=$showBorder, requirePress=$requirePress, isDarkMode=$isDarkMode" +
            ", avatarLoadListener=$avatarLoadListener, socialAvatarBaseConfig=$socialAvatarBaseConfig, needDelegateClick=" +
            "$needDelegateClick, defaultClickListener=$defaultClickListener, disableDoubleTouchDetection=$disableDoubleTouchDetection" +
            ", lightenExtLogic=$lightenExtLogic, extAvatarExecutors=$extAvatarExecutors" +
            ", checkAvatarChoiceWhenChangeOnSameUser=$checkAvatarChoiceWhenChangeOnSameUser, imageBindInterceptor=$imageBindInterceptor" +
            ", isFromGroupChat=$isFromGroupChat, avoidRedundantUpdate=$avoidRedundantUpdate)"
    }
}
