package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AFwS191S0000000_15

val aiCreateServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(343))
val aiCreateService: AICreateService get() = aiCreateServiceLazy.value as AICreateService

val aiQuotaServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(344))
val aiQuotaService: AIQuotaService get() = aiQuotaServiceLazy.value as AIQuotaService

val mentionServiceLazy = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(404))
val mentionService: MentionService get() = mentionServiceLazy.value as MentionService
