package app.ui

//切换tab PV
val prefKey: Lazy<String> =
    lazy { "DYNAMIC_TAB_ICON_TAB_PV" }

//切换tab click
val clickKey: Lazy<String> =
    lazy { "DYNAMIC_TAB_ICON_TAB_Click" }
