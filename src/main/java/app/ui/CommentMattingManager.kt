/*
 * Wraps one shared fetcher behind companion functions: isReady requires both models ready,
 * getEffect maps an integer type to one model's effect, and prepare loads models then rechecks
 * readiness.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class CommentMattingManager {

    companion object {
        @Volatile
        private var instance: CommentMattingManager? = null

        /**
         * Created on first use of fetcher, without locking.
         */
        private val lazyFetcher = lazy(LazyThreadSafetyMode.NONE) {
            CommentMattingFetcher()
        }

        private val fetcher: CommentMattingFetcher by lazyFetcher

        fun get() = instance ?: synchronized(this) {
            instance ?: CommentMattingManager().also { instance = it }
        }

        /**
         * 当前到底是否已经准备好
         */
        @JvmStatic
        fun isReady(): Boolean {
            return fetcher.isModelReady(MattingResType.PAINTER) && fetcher.isModelReady(MattingResType.ERASER)
        }

        @JvmStatic
        fun getEffect(type: Int): Effect? {
            if (!isReady()) return null
            val models = fetcher.getReadyModels()
            // 类型3使用ERASER模型，0、1、2、4使用PAINTER模型
            return when (type) {
                0,
                1,
                2,
                4,
                -> models[MattingResType.PAINTER]?.effect

                3,
                -> {
                    models[MattingResType.ERASER]?.effect
                }

                else -> null
            }
        }
    }

    suspend fun prepare(): Boolean {

        fetcher.fetchModels()
        // fetchModels' returned map is ignored; readiness is checked again for both models.
        return isReady()
    }
}
