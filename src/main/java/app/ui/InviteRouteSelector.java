package app.ui;

/**
 * 邀请路由策略选择器接口。
 *
 * 输入 InviteRequest2，输出 InvitePath。
 */
public interface InviteRouteSelector {

    /**
     * 根据邀请请求选择链路路径。
     */
    InvitePath select(InviteRequest2 request);
}
