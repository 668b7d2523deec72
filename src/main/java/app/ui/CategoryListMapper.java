/*
 * Stateless mapper that turns a category-list response into its categories, or null when the
 * response has no data section; it is shared through INSTANCE.
 */
package app.ui;

import webcast.api.game.GetCategoryListResponse;

public final class CategoryListMapper<T, R> implements ResultMapper {
   public static final CategoryListMapper INSTANCE = new CategoryListMapper<>();

   @Override
   public final Object apply(Object response) {
      GetCategoryListResponse.ResponseData data = ((GetCategoryListResponse)response).data;
      if (data != null) {
         return data.categories;
      }

      return null;
   }
}
