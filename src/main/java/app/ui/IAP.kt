/*
 * Holds one process-wide dispatcher and builds it once from an Android context. init creates the
 * dispatcher only while none exists, and requireSdk returns it or throws if init has not yet
 * succeeded. createSdk picks a payment channel class by the platform's channel name and creates it
 * by reflection.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.launch

object IAP {
    @JvmField
    @Volatile
    var sdk: ClientMessageDispatcher? = null

    /**
     * The volatile field is read once without a lock, then read again under the lock before the
     * call gives up with an ExceptionInInitializerError.
     */
    fun requireSdk(): PreloadReporter =
        (sdk ?: synchronized(this) {
            sdk ?: throw ExceptionInInitializerError("sdk is not initialized. call IAP.init() first")
        })

    fun init(context: Context) {
        // A repeated init after success returns here, so the first context wins.
        if (sdk != null) return

        synchronized(this) {
            sdk = createSdk(context)
            ScopedLauncher.scope.launch(CoroutineDispatchers.mainDispatcher) {
            }
        }
    }

    // 根据平台渠道名反射创建支付渠道实现
    @JvmStatic
    fun createSdk(context: Context): ClientMessageDispatcher {
        val options = IapOptions()
        val platform = MoneyPlatformComponent(null)
        val config = MoneyPlatformServiceImpl(platform)

        val channelName = platform.platform.channelName()
        // One specific channel name selects its own class, and every other name, including unknown
        // ones, falls back to the default class.
        val channelClass = when (channelName) {
            "amazon_int" -> "com.bytedance.iap.channel.amazon.IAPAmazonChannel"
            else -> "com.bytedance.iap.channel.google.IAPGoogleChannel"
        }

        val channel = try {
            // The class must have a public-or-declared constructor taking only a Context; a
            // missing class or constructor lands in the catch below.
            val constructor = Class.forName(channelClass).getDeclaredConstructor(Context::class.java)
            constructor.newInstance(context) as IapChannel
        } catch (ex: Exception) {
            // 实例化失败 → 记录日志并抛异常
            val report = IapLoggerHolder.logger
            val message = "fail to create instance of $channelClass"
            report.logger.w()
            report.report(null)
            // Any reflection failure ends as an IllegalStateException, so init leaves sdk null.
            throw IllegalStateException("no available channel found")
        }

        return ClientMessageDispatcher(
            platform,
            config,
            channel,
            options
        )
    }
}
