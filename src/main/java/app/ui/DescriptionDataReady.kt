/*
 * A DetailEvent that carries a page name, which may be null, and a list of images.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

internal data class DescriptionDataReady(
  val pageName: String?,
  val images: List<Image>,
) : DetailEvent()
