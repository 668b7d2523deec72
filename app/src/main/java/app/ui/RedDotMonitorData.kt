package app.ui

/**
 * 红点信息拉取操作的监控数据类
 */
data class RedDotMonitorData(
    val scene: Int,  //触发来源
    val startTime:Long,//请求的发起时间
    val duration:Long,//红点请求的耗时
    val isSuccess:Boolean,//是否请求成功
    val statusCode:Int,//请求的服务端状态码
    val statusMsg:String,//请求的服务端状态信息
    val hasResponse:String,//请求是否有响应值及原因
    val redDotCount:Int,//服务端返回的红点数量
    val avatarCount:Int,//服务端返回的头像数量
    val lastReqSource:Int?,//上一次请求的发起来源
    val toLastReqInternal:Long?,//与上一次请求的间隔时长
    val isNumberCountChanged:Boolean,//本次数字红点数量是否有变化
    val isAvatarResChanged:Boolean, //本次头像资源是否有变化
)
