/*
 * Task that removes one entry, by key, from TemplateManager's shared callback map.
 */
package app.ui;

public final class RemoveTemplateTask implements Task5 {

	public final String key;

	public RemoveTemplateTask(String str) {
		this.key = str;
	}

	@Override
	public final void run() {
		TemplateManager.callbackMap.remove(key);
	}
}
