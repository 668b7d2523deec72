/*
 * Declares the author declaration request to the /tiktok/v1/author/declaration path, returning an
 * observable AuthorDeclarationResponse; defaultInstance points at the companion singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.declaration.repo.AuthorDeclarationResponse;

public interface AuthorDeclarationApi {
    public static final AuthorDeclarationApiCompanion defaultInstance = AuthorDeclarationApiCompanion.instance;

    @ApiEndpoint("/tiktok/v1/author/declaration")
    ApiObservable<AuthorDeclarationResponse> getAuthorDeclaration();
}
