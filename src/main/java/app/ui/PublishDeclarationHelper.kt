/*
 * Handles declaration features on the publish page, reading the author declaration from a lazily
 * created author service. It returns the date-and-location terms link and decides whether more
 * than one declaration type is offered. Its companion opens the date and location page through the
 * router, and ActivityResultHandler5 sends the result to the caller's callback.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.DeclarationOption
import com.ss.android.ugc.aweme.ogc.declaration.page.DateLocationInfo
import com.ss.android.ugc.aweme.ogc.declaration.page.PageEnterParams
import kotlin.random.Random

class PublishDeclarationHelper {

    //region service provider
    private val authorServiceLazy = lazy(AuthorServiceInitializer())
    //endregion

    //region public methods
    fun getDateLocationTerms(): DateLocationTermLink? =
        authorServiceLazy.value.getAuthorDeclaration()?.run {
            // Null when there is no author declaration or it has no DATE_LOC option.
            getDeclarationOptions(DeclarationOption.DATE_LOC)?.let {
                DateLocationTermLink(it.termLink)
            }
        }

    fun isMultiTypeSupported(declarationMap: Map<DeclarationOption, Boolean>): Boolean = try {
        // makes sure the store is initialized before the flag is read
        authorServiceLazy.value
        // When the flag is on, the shared consumer is subscribed to the author declaration stream,
        // observed on an IO scheduler.
        if (DeclarationFlags.multiTypeEnabled.value) {
            AuthorDeclarationStore.getAuthorApi()
                ?.authorDeclaration
                ?.observeOn(IoScheduler2.get())
                ?.subscribe(DeclarationInfoConsumer.instance, DeclarationInfoLog.INSTANCE)
        }
        authorServiceLazy.value.getAuthorDeclaration()?.run {
            // Keeps each supported type that the map does not mark false, whether it is mapped to
            // true or missing from the map. For example, types A, B and C with the map {A=false,
            // B=true} keep B and C, size 2, so the result is true when integrateEntrance is true.
            integrateEntrance == true &&
                    supportDeclarationTypes.fold(mutableListOf<DeclarationOption>()) { acc, option ->
                        declarationMap[option]?.let { exist ->
                            if (exist) acc.add(option)
                        } ?: acc.add(option)
                        acc
                    }.size > 1
        } ?: false
    } catch (e: Throwable) {
        // Any throwable, including one from creating the service, makes the answer false.
        false
    }
    //endregion

    companion object {
        fun formatDate(timestamp: Long): String = DateFormatHelper.formatDate(timestamp)

        fun openDateLocationPage(
            activity: HostActivity,
            param: PageEnterParams,
            callback: ((DateLocationInfo?) -> Unit)
        ) {
            // The request code is random in 100 until 10000, and the same number goes to the
            // handler, so it only passes on a result whose code matches.
            val number = Random.Default.nextInt(100, 10_000)
            SmartRouter.buildRoute(
                activity,
                "aweme://add_date_and_location",
            ).run {
                withParam("add_date_and_location_page_enter_param_key", param)
                open(number, ActivityResultHandler5(number, callback))
            }
        }
    }
}
