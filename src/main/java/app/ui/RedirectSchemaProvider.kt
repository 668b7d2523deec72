package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

class RedirectSchemaProvider : OperatorHolder<Any> {
    @JvmField
    val operator = SchemaOperator()

    override fun getOperator(): ApiOperator {
        return operator
    }

    override fun release() {}

    companion object {
        @Suppress("UNCHECKED_CAST")
        val instance: RedirectSchemaProvider by lazy(AFwS206S0000000_27.`get$arr$`(455) as () -> RedirectSchemaProvider)
    }
}
