/*
 * Maps a method name to a bridge method class, with a separate lookup for local testing.
 */
package app.ui;

/*
 * 功能：JSB桥接方法类映射接口 - 将方法名映射到具体的方法类
 * 作用：根据方法名字符串返回对应的方法实现类，支持本地测试
 */
public interface IdlMethodResolver {
   Class<? extends BaseBridgeMethod6<?, ?>> getIDLMethodClassByName(String name);

   Class<? extends BaseBridgeMethod6<?, ?>> getLocalTestIDLMethodClassByName(String name);
}
