/*
 * Background job that reads data.json from a directory under a fixed resource key and substitutes
 * that directory's resource URL for the {local_path} placeholder. It then posts the finished JSON,
 * together with the loop flag, to an AlphaVideoPlayerView's message queue. run wraps the work in a
 * trace section and swallows only those throwables that ExceptionFilter reports as ignorable.
 */
package app.ui;

import Y.ARunnableS1S1110000_13;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.io.File;

import kotlin.text.StringsKt;

public final class AnimaXJsonPreparationTask implements Runnable {
	public final MatchScoreView component;
	public final String resourceKey;
	public final String directory;
	public final AlphaVideoPlayerView callback;
	public final boolean loop;

	public final void prepareAnimaXViewJson() {
		final MatchScoreView scoreView;
		scoreView = component;
		// Joins directory, separator and file name; for example, directory /a/b gives
		// /a/b/data.json.
		String localFilePath = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(directory).append(File.separator).append("data.json"));
		scoreView.getClass();
		String jsonStr = MatchScoreView.readGeckoJson(resourceKey, localFilePath);
		// A null read ends the task with nothing posted to the view.
		if (jsonStr == null) {
			return;
		}
		// Passing false makes the match case-sensitive, and every occurrence of the placeholder is
		// replaced.
		jsonStr = StringsKt.replace(jsonStr, "{local_path}", GeckoResourceLoader.getResourceUrl(resourceKey, directory), false);
		AlphaVideoPlayerView view = callback;
		HandlerHook.viewPost(view, new ARunnableS1S1110000_13(view, jsonStr, loop, 1));
	}

	@Override
	public final void run() {
		TraceSection.begin("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$2");
		try {
			prepareAnimaXViewJson();
		} catch (Throwable e) {
			if (!ExceptionFilter.isIgnorable(e)) {
				throw e;
			}
		}
		// When a non-ignorable throwable is rethrown, control leaves before this line, so the end
		// marker is not written in that case.
		TraceSection.end("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$2");
	}

	public AnimaXJsonPreparationTask(MatchScoreView component, String directory, AlphaVideoPlayerView callback, boolean loop) {
		this.component = component;
		// The key is fixed here, because the constructor takes no key argument.
		this.resourceKey = "tiktok_live_match_enigma_reveal_resource";
		this.directory = directory;
		this.callback = callback;
		this.loop = loop;
	}
}
