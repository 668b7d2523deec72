package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS178S0000000_4

object KeyframeImageCache {
    val cacheDir = lazy(AFwS178S0000000_4.`get$arr$`(4574))
    val lazyValue = lazy(AFwS175S0000000_1.`get$arr$`(298))
    val imageLoads: HashMap<String, Map<TakoKeyFramePoint, Deferred<Bitmap>>> = HashMap()
    val observedOwners: HashSet<LifecycleOwner> = HashSet()
}
