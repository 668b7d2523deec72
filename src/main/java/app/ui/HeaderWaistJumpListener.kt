/*
 * Handles waist-jump actions from a product header. Both callbacks first dispatch an event on the
 * header's itemView carrying the type or schema, the header and the schema type. Only onWaistJump
 * then opens the schema through the view model's navigator, with the header's fragment, the page
 * params and the params for the current item.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema
import kotlin.jvm.internal.AwS36S2100000_18

class HeaderWaistJumpListener(val header: UsHeaderVH) : ActionListener12 {
    override fun onWaistJump(
        context: Context,
        schema: WaistJumpSchema,
        type: String,
        schemaType: String
    ) {
        EventDispatcher3.dispatch(
            header.itemView,
            DefaultLoadConfig(),
            AwS36S2100000_18(type, header, schemaType, 1)
        )
        // The unchecked cast to a non-null type throws if the navigator value is null.
        @Suppress("UNCHECKED_CAST")
        val value = header.viewModel.schemaNavigator.value as SchemaNavigator<Any>
        value.openSchema(
            header.fragment,
            context,
            header.viewModel.pageParams,
            schema,
            header.viewModel.itemParams(header.viewModel.currentItem()),
            schemaType
        )
    }

    override fun onWaistJumpTheme(schema: String, schemaType: String) {
        EventDispatcher3.dispatch(
            header.itemView,
            NavTheme(),
            AwS36S2100000_18(schema, header, schemaType, 2)
        )
    }
}
