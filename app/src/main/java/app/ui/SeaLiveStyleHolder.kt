/*
 * Holds one default layout description as a JSON string, which the calling code reads through
 * defaultStyle.
 */
package app.ui

object SeaLiveStyleHolder {

    /**
     * Built by lazy, so the string is created and trimmed only on first read and then reused. With
     * the default lazy mode, the first read is synchronized across threads. The JSON has a root
     * container that fills its parent. Inside it is one row container named BillboardContainer, 26
     * high with maxWidth 320. That row holds three entries in order: a border rect, a background
     * rect and a template widget whose template is empty and whose data is "empty". All three are
     * tagged Billboard and carry a click query.
     */
    val defaultStyle: String by lazy {
        """
        {"schemas":{},"containerId":"ObservableViewImpl","contentQuery":[],"statusBarStyle":0,"height":false,"needBackground":true,"stretchVertically":false,"backgroundColor":null,"containerStyle":[],"contentStyle":[{"fillWidth":true,"paddingTop":0,"fillHeight":true,"width":100,"paddingLeft":0,"paddingRight":0,"paddingBottom":0}],"isRowLayout":false,"initContent":[{"containerId":"BillboardContainer","contentQuery":[],"contentStyle":[{"fillWidth":true,"height":26,"paddingTop":0,"fillHeight":false,"maxWidth":320,"width":100,"alignSelf":2,"paddingLeft":0,"paddingRight":0,"paddingBottom":0}],"isRowLayout":true,"initContent":[{"LPConfig":{"identify":"BillboardBorder","type":"lynx","enable":true,"stretchVertically":false,"lynx":{"type":"GraphicsWidget","color":"0xff612900","property":{"type":"rect","property":{"radius":0},"fillStyle":{"type":"color","property":{"fill":"0xff612900","width":1}},"strokeStyle":null}}},"query":[{"property":{"type":"click","property":null}}],"style":[{"property":{"height":26,"width":100}}],"animation":[],"tagHash":"","tag":"Billboard","attr":[]},{"LPConfig":{"identify":"BillboardBackground","type":"lynx","enable":true,"stretchVertically":false,"lynx":{"type":"GraphicsWidget","color":"0xffffecb3","property":{"type":"rect","property":{"radius":0},"fillStyle":{"type":"color","property":{"fill":"0xffffecb3","width":0}},"strokeStyle":{"type":"color","property":{"stroke":"0xffffecb3","width":0}}}}},"query":[{"property":{"type":"click","property":{}}}],"style":[{"property":{"height":26,"width":100}}],"animation":[],"tagHash":"","tag":"Billboard","attr":[]},{"LPConfig":{"identify":"BillboardTemplate","type":"lynx","enable":true,"stretchVertically":false,"lynx":{"type":"SqliteTemplate","template":"","data":"empty","property":{},"optimize":false}},"query":[{"property":{"type":"click","property":{}}}],"style":[{"property":{"height":26,"alignSelf":2,"width":100,"paddingLeft":2,"paddingRight":2}}],"animation":[],"tagHash":"","tag":"Billboard","attr":[{"property":{"type":"lynx","property":{},"defaultWidth":320}}]}],"childLayout":null,"physicsConfig":null}],"childLayout":null,"physicsConfig":null}
    """.trimIndent()
    }
}
