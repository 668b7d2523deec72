/*
 * Groups the bulletin-board creation models and one BulletinAccountOperator. Each model is created
 * on first read of its lazy value and gets this repository, while the operator is created eagerly
 * during construction.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class BulletinBoardCreateDataRepository :
    OperatorHolder<BulletinAccountOperator> {
        val dataLazy =
            lazy {
                BulletinBoardCreateDataModel(this)
            }

        val cacheLazy =
            lazy {
                BulletinBoardCreateCacheDataModel(this)
            }

        val stateLazy =
            lazy {
                BulletinBoardCreateStateDataModel(this)
            }

        @JvmField
        val operator: BulletinAccountOperator = BulletinAccountOperator(this)

        override fun getOperator(): BulletinAccountOperator = operator

        override fun release() {
            // 暂时不需要释放
        }

        companion object {
            /**
             * The repo name is the class name plus the current user's uid, so uid 42 maps to its
             * own repo, BulletinBoardCreateDataRepository42.
             */
            fun getKevaRepo(): Keva =
                Keva.getRepo(
                    "BulletinBoardCreateDataRepository" +
                        ServiceManager.get().getService(IUserService::class.java).currentUser.uid,
                )
        }
    }
