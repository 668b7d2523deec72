package app.ui

import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.aikit.api.camera.ability.EditService
import com.ss.android.ugc.aweme.aikit.api.camera.ability.MobService
import com.ss.android.ugc.aweme.aikit.api.camera.ability.PublishService
import kotlin.jvm.internal.AFwS191S0000000_15

val editServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(338))
val editService: EditService get() = editServiceLazy.value as EditService

val draftServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(337))
val draftService: DraftService get() = draftServiceLazy.value as DraftService

val publishServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(340))
val publishService: PublishService get() = publishServiceLazy.value as PublishService

val mobServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(339))
val mobService: MobService get() = mobServiceLazy.value as MobService
