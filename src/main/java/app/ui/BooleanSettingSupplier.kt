package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class BooleanSettingSupplier : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? =
        SettingsReader.read(DefaultFlagProvider.isEnabled(), true, AFwS177S0000000_3.`get$arr$`(617))
}
