package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model

import app.ui.DiffItem2

/**
 * One effect template of the live shop's template list.
 */
open class TemplateItem(val templateId: String?, val type: Int) : DiffItem2
