/*
 * An enum with three constants, declared in the order Login, Logout, Update.
 */
package app.ui;

/**
 * 账号事件类型
 */
public enum AccountAction {

    Login,

    Logout,

    Update
}
