/*
 * Factory contract that builds a BaseStateViewModel from a feed parameter, an Aweme model and a
 * Jedi view model.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;

public interface ChallengeActionFactoryInterface {
   BaseStateViewModel createLoadStateAdapter(FeedParam param, AwemeModel<?, ?> model, JediViewModel<?> viewModel);
}
