package app.ui;

/**
 * 资源请求结果的处理节点。
 */
public interface PreloadFilter {
	/**
	 * 处理资源请求结果
	 *
	 * @param request 资源请求
	 * @param context 上下文
	 * @return 是否已处理
	 */
	boolean accept(FetchRequest4<?> request, FetchContext context,
	               boolean isMemoryContains, boolean isContainsFile);
}
